/*
 * Decodes an inbound type 600 packet: title, then message, each a 2-byte unsigned length followed
 * by that many UTF-8 bytes, read once while the Command constructor runs.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 600
 */
public class WorldPushCommand extends Command {

    private String title;
    private String message;

    public WorldPushCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setTitle(readString());
        setMessage(readString());
    }

    @Override
    public String getName() {
        return "WorldPushCommand";
    }

    @Override
    public int getType() {
        return 600;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
