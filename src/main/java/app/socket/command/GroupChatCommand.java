/*
 * Decodes an inbound type 52 group chat packet into sender, receiver, content, roomId and
 * timestamp. Each field is a 2-byte unsigned length followed by UTF-8 bytes, read in that order by
 * parseBody during construction, the same layout ChatCommand reads for type 58.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 52
 */
public class GroupChatCommand extends Command {

    private String sender;
    private String receiver;
    private String content;
    private String roomId;
    private String timestamp;

    public GroupChatCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setSender(readString());
        setReceiver(readString());
        setContent(readString());
        setRoomId(readString());
        // timestamp is the fifth string and stays as text; nothing here converts it.
        setTimestamp(readString());
    }

    @Override
    public String getName() {
        return "GroupChatCommand";
    }

    @Override
    public int getType() {
        return 52;
    }

    public String getSender() {
        return sender;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getContent() {
        return content;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }
}
