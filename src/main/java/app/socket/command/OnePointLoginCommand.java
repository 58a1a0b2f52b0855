/*
 * Decodes an inbound type 910 packet holding one length-prefixed UTF-8 string as the token;
 * AuthCommand keeps its token as raw bytes, but this class decodes it as text.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 910
 */
public class OnePointLoginCommand extends Command {

    private String token;

    public OnePointLoginCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setToken(readString());
    }

    @Override
    public String getName() {
        return "OnePointLoginCommand";
    }

    @Override
    public int getType() {
        return 910;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
