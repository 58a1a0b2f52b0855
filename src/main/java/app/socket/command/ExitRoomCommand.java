/*
 * Decodes an inbound type 57 packet into three length-prefixed UTF-8 strings, read as roomId,
 * userId and then reason. The read order in parseBody sets the wire order; the order in which the
 * fields are declared has no effect.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 57
 */
public class ExitRoomCommand extends Command {

    private String roomId;
    private String reason;
    private String userId;

    public ExitRoomCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setRoomId(readString());
        setUserId(readString());
        // reason is the third string, read after userId.
        setReason(readString());
    }

    @Override
    public String getName() {
        return "ExitRoomCommand";
    }

    @Override
    public int getType() {
        return 57;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getReason() {
        return reason;
    }

    public String getUserId() {
        return userId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
