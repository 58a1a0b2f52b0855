/*
 * Decodes an inbound type 59 packet into action, roomId and data: three length-prefixed UTF-8
 * strings read in that order while the Command constructor runs. action and roomId are the same
 * two fields that buildClientPushPacket sends after its marker, and data is a third string read
 * after them.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

public class ClientPushCommand extends Command {

    private String action;
    private String roomId;
    private String data;

    public ClientPushCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setAction(readString());
        setRoomId(readString());
        setData(readString());
    }

    @Override
    public String getName() {
        return "ClientPushCommand";
    }

    @Override
    public int getType() {
        return 59;
    }

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
