/*
 * Decodes an inbound type 1200 packet into targetId, roomId and message, read as length-prefixed
 * strings in that order. It reads the same first three fields as the gag command but takes no
 * duration int after message, so parseBody stops after the third string.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 1200
 */
public class UnGagMessageCommand extends Command {

    private String targetId;
    private String message;
    private String roomId;

    public UnGagMessageCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setTargetId(readString());
        setRoomId(readString());
        setMessage(readString());
    }

    @Override
    public String getName() {
        return "UnGagMessageCommand";
    }

    @Override
    public int getType() {
        return 1200;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getMessage() {
        return message;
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

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
