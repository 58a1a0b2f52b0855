/*
 * Decodes an inbound type 590 packet into three strings read in wire order as roomId, message and
 * sender; here sender comes last, whereas the chat commands read it first. Each string is a 2-byte
 * unsigned length followed by UTF-8 bytes.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 590
 */
public class RoomPushCommand extends Command {

    private String roomId;
    private String message;
    private String sender;

    public RoomPushCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setRoomId(readString());
        setMessage(readString());
        setSender(readString());
    }

    @Override
    public String getName() {
        return "RoomPushCommand";
    }

    @Override
    public int getType() {
        return 590;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSender() {
        return sender;
    }

    public String getMessage() {
        return message;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
