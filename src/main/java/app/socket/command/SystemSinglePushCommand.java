/*
 * Decodes an inbound type 570 packet into title and then message, two length-prefixed UTF-8
 * strings. This layout is the same as the 600 and 610 push commands; only getType and getName tell
 * them apart.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 570
 */
public class SystemSinglePushCommand extends Command {

    private String title;
    private String message;

    public SystemSinglePushCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setTitle(readString());
        setMessage(readString());
    }

    @Override
    public String getName() {
        return "SystemSinglePushCommand";
    }

    @Override
    public int getType() {
        return 570;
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
