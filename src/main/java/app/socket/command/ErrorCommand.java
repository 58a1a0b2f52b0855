/*
 * Decodes an inbound type 1 error packet: two 4-byte ints, code and then subCode, followed by a
 * length-prefixed message string. Both ints go through readInt, which also logs each value.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 1
 */
public class ErrorCommand extends Command {

    private int subCode;
    private int code;
    private String message;

    public ErrorCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        // code comes first on the wire even though subCode is declared first.
        setCode(readInt());
        setSubCode(readInt());
        setMessage(readString());
    }

    @Override
    public String getName() {
        return "ErrorCommand";
    }

    @Override
    public int getType() {
        return 1;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getSubCode() {
        return subCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }
}
