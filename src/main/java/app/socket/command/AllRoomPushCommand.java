/*
 * Decodes an inbound type 610 packet body: two length-prefixed strings, read in order as title and
 * then message, while the Command constructor runs.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 610
 */
public class AllRoomPushCommand extends Command {

    private String title;
    private String message;

    public AllRoomPushCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        // The read order is the wire order; swapping these two calls would swap title and message.
        setTitle(readString());
        setMessage(readString());
    }

    @Override
    public String getName() {
        return "AllRoomPushCommand";
    }

    @Override
    public int getType() {
        return 610;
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
