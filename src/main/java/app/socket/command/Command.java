/*
 * Base for inbound packet decoders: the constructor stores the buffer and at once calls the
 * subclass's parseBody, which pulls fields off it with the read helpers in wire order. Strings and
 * byte arrays each carry an unsigned 2-byte length prefix, and every read advances the buffer's
 * reader index, so the sequence of calls defines the layout. The context is independent of parsing
 * and is set only through setContext.
 */
package app.socket.command;

import android.util.Log;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

public abstract class Command {

    private ByteBuf buffer;
    private ChannelHandlerContext context;

    public Command(ByteBuf buffer) {
        this.buffer = buffer;
        // Runs before the subclass's own field initializers, so any subclass field that has an
        // initializer is reset after parsing.
        parseBody();
    }

    public abstract void parseBody();

    public abstract String getName();
    public abstract int getType();

    public String readString() {
        // Returned unchanged if UTF-8 decoding throws, and the return inside finally also stops
        // that exception from propagating.
        String result = "";
        // The length is an unsigned 16-bit value, as SocketUtil writes it: 0 to 65535 bytes.
        int length = buffer.readUnsignedShort();
        byte[] text = new byte[length];
        buffer.readBytes(text);
        try {
            result = new String(text, "utf-8");
            Log.e("SocketUtil", "result==" + result);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    public int readInt() {
        int value = buffer.readInt();
        Log.e("SocketUtil", "value==" + value);
        return value;
    }

    public short readShort() {
        return buffer.readShort();
    }

    public long readLong() {
        return buffer.readLong();
    }

    public byte readByte() {
        byte value = buffer.readByte();
        Log.e("SocketUtil", "value==" + value);
        return value;
    }

    public byte[] readByteArray() {
        // Same length prefix as readString, but the bytes stay raw; a zero length yields an empty
        // array.
        int length = buffer.readUnsignedShort();
        byte[] bytes = new byte[length];
        buffer.readBytes(bytes);
        return bytes;
    }

    public ChannelHandlerContext getContext() {
        return context;
    }

    public void setContext(ChannelHandlerContext context) {
        this.context = context;
    }
}
