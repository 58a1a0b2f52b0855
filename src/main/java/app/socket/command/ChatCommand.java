/*
 * Decodes an inbound type 58 chat packet: five length-prefixed UTF-8 strings, read in wire order
 * as sender, receiver, content, roomId and timestamp. Reading happens once, inside the Command
 * constructor, and the getters return what was read.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 58
 */
public class ChatCommand extends Command {

    private String sender;
    private String receiver;
    private String content;
    private String roomId;
    private String timestamp;

    public ChatCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setSender(readString());
        setReceiver(readString());
        setContent(readString());
        setRoomId(readString());
        // The timestamp is kept as text; nothing here parses it into a number or date.
        setTimestamp(readString());
    }

    @Override
    public String getName() {
        return "ChatCommand";
    }

    @Override
    public int getType() {
        return 58;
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
