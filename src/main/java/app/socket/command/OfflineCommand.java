/*
 * Decodes an inbound type 580 packet into userId and then message, two length-prefixed UTF-8
 * strings that parseBody reads during construction through Command.readString, which also logs
 * each decoded value.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 580
 */
public class OfflineCommand extends Command {

    private String userId;
    private String message;

    public OfflineCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setUserId(readString());
        setMessage(readString());
    }

    @Override
    public String getName() {
        return "OfflineCommand";
    }

    @Override
    public int getType() {
        return 580;
    }

    public String getUserId() {
        return userId;
    }

    public String getMessage() {
        return message;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
