/*
 * Represents a type 0 packet with an empty body; parseBody reads nothing, so the buffer's reader
 * index stays where it was.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 0
 */
public class LoginCommand extends Command {

    public LoginCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        // No body fields to read
    }

    @Override
    public String getName() {
        return "LoginCommand";
    }

    @Override
    public int getType() {
        return 0;
    }
}
