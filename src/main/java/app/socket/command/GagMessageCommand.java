/*
 * Decodes an inbound type 1100 packet: three length-prefixed strings, targetId, roomId and
 * message, followed by a 4-byte int duration. Each read advances the buffer, so the int comes from
 * the four bytes right after message's last byte.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 1100
 */
public class GagMessageCommand extends Command {

    private String targetId;
    private String message;
    private int duration;
    private String roomId;

    public GagMessageCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setTargetId(readString());
        setRoomId(readString());
        setMessage(readString());
        // readInt is signed and big-endian, so the bytes 00 00 00 3C give 60.
        setDuration(readInt());
    }

    @Override
    public String getName() {
        return "GagMessageCommand";
    }

    @Override
    public int getType() {
        return 1100;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getMessage() {
        return message;
    }

    public int getDuration() {
        return duration;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
