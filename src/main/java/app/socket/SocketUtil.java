/*
 * Builds and sends the client's outgoing binary packets over a Netty channel, and starts or closes
 * the shared SocketClient connection. Each send method has a builder write a 4-byte int type code
 * into a fresh buffer, then the marker and string fields in a fixed order through writeString. It
 * then hands the buffer to sendFrame, which puts a 2-byte body length in front and writes only
 * while the channel is active. The client reference lives in a static field set by connect, so
 * disconnect does nothing until connect has run.
 */
package app.socket;

import com.aldano.library.log.AppLogger;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;

public class SocketUtil {

    private static SocketUtil instance;
    /**
     * Set by connect and read by disconnect; being static, it is shared no matter which instance
     * is used.
     */
    private static SocketClient client;

    public static final String TAG = "SocketUtil";

    /**
     * Written, length-prefixed, as the first string of every built packet except ping and
     * sendPlainAuth.
     */
    private static final String MARKER = "leshow";

    private SocketUtil() {
    }

    /**
     * Creates the single instance on the first call; every later call returns that same object.
     */
    public static SocketUtil getInstance() {
        if (instance == null) {
            instance = new SocketUtil();
        }
        return instance;
    }

    /**
     * Stores the SocketClient in the static field first so disconnect can reach it later, then
     * delegates the connection to it.
     */
    public void connect(String host, int port, SocketClient.SocketListener listener) {
        client = SocketClient.getInstance();
        client.connect(host, port, listener);
    }

    /**
     * Does nothing if connect was never called; otherwise closes through the SocketClient that
     * connect stored.
     */
    public void disconnect() {
        if (client != null) {
            client.close();
        }
    }

    public void sendUnGag(Channel channel, String roomId, String userId) {
        ByteBuf buf = buildUnGagPacket(roomId, userId);
        sendFrame(channel, buf);
    }

    /**
     * Type 70 carrying marker, roomId and userId.
     */
    public void sendPacket70(Channel channel, String roomId, String userId) {
        ByteBuf buf = buildPacket70(roomId, userId);
        sendFrame(channel, buf);
    }

    /**
     * Type 0 in which the room and session ids travel joined in one string field, as built by
     * buildZeroPacket.
     */
    public void sendAuth(Channel channel, String roomId, String userId, String sessionId) {
        ByteBuf buf = buildZeroPacket(roomId, userId, sessionId);
        sendFrame(channel, buf);
    }

    // 0 - same type as sendAuth, but without the marker and with the fields written as given
    public void sendPlainAuth(Channel channel, String first, String second, String third) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(0);
        writeString(buf, first);
        writeString(buf, second);
        writeString(buf, third);
        sendFrame(channel, buf);
    }

    /**
     * Type 60 with the same three fields as type 70.
     */
    public void sendSynchronization(Channel channel, String roomId, String userId) {
        ByteBuf buf = buildPacket60(roomId, userId);
        sendFrame(channel, buf);
    }

    /**
     * Type 50 adds nickname as a fourth string after marker, roomId and userId.
     */
    public void sendEnterRoom(Channel channel, String roomId, String userId, String nickname) {
        ByteBuf buf = buildEnterRoomPacket(roomId, userId, nickname);
        sendFrame(channel, buf);
    }

    /**
     * Type 57 with marker, roomId and userId.
     */
    public void sendExitRoom(Channel channel, String roomId, String userId) {
        ByteBuf buf = buildExitRoomPacket(roomId, userId);
        sendFrame(channel, buf);
    }

    public void sendPing(Channel channel) {
        ByteBuf buf = buildPingPacket();
        sendFrame(channel, buf);
    }

    /**
     * Type 1100 with marker, roomId and userId.
     */
    public void sendGagMessage(Channel channel, String roomId, String userId) {
        ByteBuf buf = buildPacket1100(roomId, userId);
        sendFrame(channel, buf);
    }

    /**
     * Built inline rather than through a builder: type 53, then marker, roomId, userId and
     * message, each as a length-prefixed UTF-8 string.
     */
    public void sendInnerRoomMessage(Channel channel, String roomId, String userId, String message) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(53);
        AppLogger.log(TAG, "inner room message ==53");
        writeString(buf, MARKER);
        writeString(buf, roomId);
        writeString(buf, userId);
        writeString(buf, message);
        sendFrame(channel, buf);
    }

    /**
     * Same five-string layout as sendGroupChat; only the type code differs, 58 here against 52
     * there.
     */
    public void sendChat(Channel channel, String sender, String receiver, String content, String roomId) {
        ByteBuf buf = buildChatPacket(sender, receiver, content, roomId);
        sendFrame(channel, buf);
    }

    public void sendGroupChat(Channel channel, String sender, String receiver, String content, String roomId) {
        ByteBuf buf = buildGroupChatPacket(sender, receiver, content, roomId);
        sendFrame(channel, buf);
    }

    // Group chat whose last field repeats the sender
    public void sendGroupChatWithSender(Channel channel, String sender, String receiver, String content) {
        ByteBuf buf = buildGroupChatPacket(sender, receiver, content, sender);
        sendFrame(channel, buf);
    }

    /**
     * Type 59 with marker, action and roomId.
     */
    public void sendClientPush(Channel channel, String action, String roomId) {
        ByteBuf buf = buildClientPushPacket(action, roomId);
        sendFrame(channel, buf);
    }

    // 70
    private ByteBuf buildPacket70(String roomId, String userId) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(70);

        writeString(buf, MARKER);
        writeString(buf, roomId);
        writeString(buf, userId);

        return buf;
    }

    // 1100: Gag message packet
    private ByteBuf buildPacket1100(String roomId, String userId) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(1100);

        writeString(buf, MARKER);
        writeString(buf, roomId);
        writeString(buf, userId);

        return buf;
    }

    // 1200: UnGag message packet
    private ByteBuf buildUnGagMessagePacket(String roomId, String userId) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(1200);

        writeString(buf, MARKER);
        writeString(buf, roomId);
        writeString(buf, userId);

        return buf;
    }

    // 1200
    private ByteBuf buildUnGagPacket(String roomId, String userId) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(1200);

        writeString(buf, MARKER);
        writeString(buf, roomId);
        writeString(buf, userId);

        return buf;
    }

    // 0 - auth packet
    private ByteBuf buildZeroPacket(String roomId, String userId, String sessionId) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(0);

        writeString(buf, MARKER);
        // Joins the two ids with '#', so roomId "12" and sessionId "ab" give "12#ab"; because this
        // is string concatenation, a null id appears as the text "null" rather than being skipped
        // the way writeString skips a null.
        writeString(buf, roomId + "#" + sessionId);
        writeString(buf, userId);

        return buf;
    }

    // 50 - enter room
    private ByteBuf buildEnterRoomPacket(String roomId, String userId, String nickname) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(50);
        AppLogger.log(TAG, "TYPE_ENTER_ROOM ===50");
        writeString(buf, MARKER);
        writeString(buf, roomId);
        writeString(buf, userId);
        writeString(buf, nickname);

        return buf;
    }

    // 51 - ping
    private ByteBuf buildPingPacket() {
        // The ping body is only the type int, so the framed bytes are 00 04 followed by 00 00 00
        // 33 (51), six bytes in all.
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(51);

        return buf;
    }

    // 52 - group chat
    private ByteBuf buildGroupChatPacket(String sender, String receiver, String content, String roomId) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(52);

        writeString(buf, MARKER);
        writeString(buf, sender);
        writeString(buf, receiver);
        writeString(buf, content);
        writeString(buf, roomId);

        return buf;
    }

    // 57 - exit room
    private ByteBuf buildExitRoomPacket(String roomId, String userId) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(57);

        writeString(buf, MARKER);
        writeString(buf, roomId);
        writeString(buf, userId);

        return buf;
    }

    // 58 - chat packet
    private ByteBuf buildChatPacket(String sender, String receiver, String content, String roomId) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(58);

        writeString(buf, MARKER);
        writeString(buf, sender);
        writeString(buf, receiver);
        writeString(buf, content);
        writeString(buf, roomId);

        return buf;
    }

    // 59 - client push
    private ByteBuf buildClientPushPacket(String action, String roomId) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(59);

        writeString(buf, MARKER);
        writeString(buf, action);
        writeString(buf, roomId);

        return buf;
    }

    // 60 - Synchronization
    private ByteBuf buildPacket60(String roomId, String userId) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(60);

        writeString(buf, MARKER);
        writeString(buf, roomId);
        writeString(buf, userId);

        return buf;
    }

    // Prefixes the packet with its length as a short before writing it out
    private void sendFrame(Channel channel, ByteBuf packet) {
        // The body length is the type int plus, for each string, 2 bytes and its UTF-8 bytes; type
        // 57 with marker, roomId "12" and userId "7" gives 4 + (2+6) + (2+2) + (2+1) = 19.
        int length = packet.readableBytes();
        // Sized for the 2-byte prefix plus the body, so no growth is needed.
        ByteBuf frame = Unpooled.buffer(length + 2);
        // writeShort stores the low 16 bits big-endian, so the prefix expresses body lengths from
        // 0 to 65535.
        frame.writeShort(length);
        // Copies by absolute index, so the packet's reader index is not advanced.
        frame.writeBytes(packet, 0, length);
        // On an inactive channel the frame is dropped with no error returned to the caller.
        if (channel.isActive()) {
            channel.writeAndFlush(frame);
        }
    }

    /**
     * Writes a 2-byte length then the UTF-8 bytes: "ab" becomes 00 02 61 62, and "é" counts as two
     * bytes, not one. A null value writes nothing at all, not even a zero length, so every later
     * field moves forward on the wire.
     */
    private void writeString(ByteBuf buf, String value) {
        if (value != null) {
            try {
                byte[] bytes = value.getBytes("utf-8");
                buf.writeShort(bytes.length);
                buf.writeBytes(bytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int sequence = 0;
}
