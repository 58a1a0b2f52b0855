/*
 * Decodes an inbound type 1000 packet into roomId, userId and message: three length-prefixed UTF-8
 * strings read in that order when the Command constructor calls parseBody. Each getter returns the
 * value read.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 1000
 */
public class KickMessageCommand extends Command {

    private String roomId;
    private String message;
    private String userId;

    public KickMessageCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setRoomId(readString());
        setUserId(readString());
        // If the body ends before message's length prefix, Netty's readUnsignedShort throws
        // instead of yielding an empty string.
        setMessage(readString());
    }

    @Override
    public String getName() {
        return "KickMessageCommand";
    }

    @Override
    public int getType() {
        return 1000;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
