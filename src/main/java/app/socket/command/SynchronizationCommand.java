/*
 * Decodes an inbound type 60 packet: roomId, userId and token as length-prefixed strings, then one
 * raw byte as syncType. The two constants name syncType values 0 and 1, but parseBody stores
 * whatever byte arrives, so other values pass through as they are.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 60
 */
public class SynchronizationCommand extends Command {

    private String roomId;
    private String userId;
    private String token;
    private byte syncType;

    public static final byte SYNC_TYPE_FULL = 0;
    public static final byte SYNC_TYPE_INCREMENTAL = 1;

    public SynchronizationCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setRoomId(readString());
        setUserId(readString());
        setToken(readString());
        // readByte is signed, so a byte 0xFF arrives as -1.
        setSyncType(readByte());
    }

    @Override
    public String getName() {
        return "SynchronizationCommand";
    }

    @Override
    public int getType() {
        return 60;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public byte getSyncType() {
        return syncType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSyncType(byte syncType) {
        this.syncType = syncType;
    }
}
