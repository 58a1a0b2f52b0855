/*
 * Matches the type 51 ping, whose body carries nothing after the type code, so parseBody consumes
 * no bytes from the buffer.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 51
 */
public class PingCommand extends Command {

    public PingCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        // Ping packet: no extra fields to read
    }

    @Override
    public String getName() {
        return "PingCommand";
    }

    @Override
    public int getType() {
        return 51;
    }
}
