/*
 * Decodes a type 0 body holding one raw byte array, read as a 2-byte unsigned length followed by
 * that many bytes and kept as the token with no text decoding.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 0
 */
public class AuthCommand extends Command {

    private byte[] token;

    public AuthCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setToken(readByteArray());
    }

    @Override
    public String getName() {
        return "AuthCommand";
    }

    public byte[] getToken() {
        return token;
    }

    public void setToken(byte[] token) {
        this.token = token;
    }

    @Override
    public int getType() {
        return 0;
    }
}
