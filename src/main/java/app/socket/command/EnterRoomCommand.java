/*
 * Decodes an inbound type 50 packet into four length-prefixed strings read in the order roomId,
 * nickname, sessionId and platform. level is never read from the buffer; it changes only through
 * setLevel.
 */
package app.socket.command;

import io.netty.buffer.ByteBuf;

/**
 * type: 50
 */
public class EnterRoomCommand extends Command {

    private String roomId;
    private String sessionId;
    private String platform;
    private String nickname;
    /**
     * This initializer runs after Command's constructor has already called parseBody, so level is
     * -1 after construction until setLevel is called.
     */
    private int level = -1;

    public EnterRoomCommand(ByteBuf buffer) {
        super(buffer);
    }

    @Override
    public void parseBody() {
        setRoomId(readString());
        setNickname(readString());
        setSessionId(readString());
        setPlatform(readString());
    }

    @Override
    public String getName() {
        return "EnterRoomCommand";
    }

    @Override
    public int getType() {
        return 50;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getPlatform() {
        return platform;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
