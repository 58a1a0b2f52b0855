/*
 * Tests the socket protocol in both directions, using Netty's EmbeddedChannel in place of a real
 * connection. On the way out, SocketUtil's send methods write onto a bare channel. Each frame is
 * checked either as a hex dump or through describe, which reads it back as text. On the way in,
 * frame builds byte frames by hand and decode pushes them through SocketClient.CommandDecoder,
 * checking which Command comes out and what its getters return. Every frame is an unsigned 2-byte
 * length, then a 4-byte type, then fields: strings carry a 2-byte UTF-8 byte length, and ints and
 * bytes are written raw.
 */
package app.socket;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.socket.command.AuthCommand;
import app.socket.command.Command;
import app.socket.command.EnterRoomCommand;
import app.socket.command.OnePointLoginCommand;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;

@RunWith(RobolectricTestRunner.class)
public class SocketProtocolTest {

    /**
     * The shared singleton; every test calls it with its own throwaway channel, so no channel
     * state carries over between calls.
     */
    private final SocketUtil util = SocketUtil.getInstance();

    /**
     * The channel has no handlers, so whatever the send method writes arrives unchanged as the
     * first outbound message; this returns null if nothing was written.
     */
    private static ByteBuf sent(Consumer<Channel> send) {
        EmbeddedChannel ch = new EmbeddedChannel();
        send.accept(ch);
        return ch.readOutbound();
    }

    // "type field field ..." read back from an outbound frame, after checking its length field.
    private static String describe(ByteBuf frame) {
        // Java evaluates the left argument first, so readableBytes still counts the 2-byte length
        // field itself; subtracting 2 gives the body size that the field must hold.
        assertEquals(frame.readableBytes() - 2, frame.readUnsignedShort());
        StringBuilder out = new StringBuilder().append(frame.readInt());
        while (frame.isReadable()) {
            out.append(' ').append(frame.readCharSequence(frame.readUnsignedShort(), UTF_8));
        }
        return out.toString();
    }

    /**
     * Integer fields become 4 bytes and Byte fields 1 byte; anything else is cast to String and
     * written with its UTF-8 byte count as a 2-byte prefix, so any other argument type throws
     * ClassCastException.
     */
    private static ByteBuf frame(int type, Object... fields) {
        ByteBuf body = Unpooled.buffer().writeInt(type);
        for (Object f : fields) {
            if (f instanceof Integer) {
                body.writeInt((Integer) f);
            } else if (f instanceof Byte) {
                body.writeByte((Byte) f);
            } else {
                byte[] b = ((String) f).getBytes(UTF_8);
                body.writeShort(b.length).writeBytes(b);
            }
        }
        return Unpooled.buffer().writeShort(body.readableBytes()).writeBytes(body);
    }

    /**
     * readRetainedSlice bumps the reference count, so the decoder can release each slice without
     * freeing the source buffer; feeding one byte at a time exercises reassembly of partial
     * frames.
     */
    private static List<Command> decode(ByteBuf bytes, boolean byteByByte) {
        EmbeddedChannel ch = new EmbeddedChannel(new SocketClient.CommandDecoder());
        while (bytes.isReadable()) {
            ch.writeInbound(bytes.readRetainedSlice(byteByByte ? 1 : bytes.readableBytes()));
        }
        List<Command> out = new ArrayList<>();
        for (Object c; (c = ch.readInbound()) != null; ) {
            out.add((Command) c);
        }
        return out;
    }

    @Test
    public void sendMethodsWriteLengthTypeMarkerAndFieldsInOrder() {
        // Ping is a body length of 4 counting only the type, then type 51 and no fields.
        assertEquals("000400000033", ByteBufUtil.hexDump(sent(ch -> util.sendPing(ch))));
        // Body length 0x16 = 22 bytes: a 4-byte type 0, then the 2+6-byte marker, then a 2+5-byte
        // field and a 2+1-byte field.
        assertEquals("0016000000000006" + "6c6573686f77" + "00053132236162000137",
                ByteBufUtil.hexDump(sent(ch -> util.sendAuth(ch, "12", "7", "ab"))));
        // Each row pairs the expected describe text with a frame; plain auth (type 0) is the only
        // row with no marker field after the type.
        Object[][] table = {
            {"0 a b c", sent(ch -> util.sendPlainAuth(ch, "a", "b", "c"))},
            {"50 leshow r u n", sent(ch -> util.sendEnterRoom(ch, "r", "u", "n"))},
            {"52 leshow s t c r", sent(ch -> util.sendGroupChat(ch, "s", "t", "c", "r"))},
            {"52 leshow s t c s", sent(ch -> util.sendGroupChatWithSender(ch, "s", "t", "c"))},
            {"53 leshow r u m", sent(ch -> util.sendInnerRoomMessage(ch, "r", "u", "m"))},
            {"57 leshow r u", sent(ch -> util.sendExitRoom(ch, "r", "u"))},
            {"58 leshow s t c r", sent(ch -> util.sendChat(ch, "s", "t", "c", "r"))},
            {"59 leshow a r", sent(ch -> util.sendClientPush(ch, "a", "r"))},
            {"60 leshow r u", sent(ch -> util.sendSynchronization(ch, "r", "u"))},
            {"70 leshow r u", sent(ch -> util.sendPacket70(ch, "r", "u"))},
            {"1100 leshow r u", sent(ch -> util.sendGagMessage(ch, "r", "u"))},
            {"1200 leshow r u", sent(ch -> util.sendUnGag(ch, "r", "u"))},
        };
        for (Object[] row : table) {
            assertEquals(row[0], describe((ByteBuf) row[1]));
        }
        // Sending on a closed channel must write nothing rather than throw, so readOutbound stays
        // null.
        EmbeddedChannel closed = new EmbeddedChannel();
        closed.close();
        util.sendPing(closed);
        assertNull(closed.readOutbound());
    }

    @Test
    public void stringLengthsCountUtf8BytesUpTo65535() {
        // The length prefix counts UTF-8 bytes, so "é" (one char, two bytes) gets 0002, followed
        // by the 1-byte "u" field.
        assertTrue(ByteBufUtil.hexDump(sent(ch -> util.sendExitRoom(ch, "é", "u"))).endsWith("0002c3a9000175"));
        // 20000 two-byte characters make a 40000-byte field, above 32767, so the length only
        // round-trips if both sides treat it as unsigned.
        String big = new String(new char[20000]).replace("\0", "é");
        // A full encode-then-decode round trip; AuthCommand exposes its token as raw bytes, while
        // OnePointLoginCommand returns a String.
        AuthCommand auth = (AuthCommand) decode(sent(ch -> util.sendPlainAuth(ch, big, "", "")), false).get(0);
        assertArrayEquals(big.getBytes(UTF_8), auth.getToken());
        assertEquals(big, ((OnePointLoginCommand) decode(frame(910, big), false).get(0)).getToken());
    }

    @Test
    public void decoderHandsEachTypeToItsCommand() throws Exception {
        // Row layout: type, expected command name, then getter suffixes; ":int" fields are written
        // as int 1000+i, ":byte" fields as byte i, and all others as the string "v"+i.
        String[] table = {
            "1 ErrorCommand Code:int SubCode:int Message",
            "50 EnterRoomCommand RoomId Nickname SessionId Platform",
            "51 PingCommand",
            "52 GroupChatCommand Sender Receiver Content RoomId Timestamp",
            "57 ExitRoomCommand RoomId UserId Reason",
            "58 ChatCommand Sender Receiver Content RoomId Timestamp",
            "59 ClientPushCommand Action RoomId Data",
            "60 SynchronizationCommand RoomId UserId Token SyncType:byte",
            "570 SystemSinglePushCommand Title Message",
            "580 OfflineCommand UserId Message",
            "590 RoomPushCommand RoomId Message Sender",
            "600 WorldPushCommand Title Message",
            "610 AllRoomPushCommand Title Message",
            "910 OnePointLoginCommand Token",
            "1000 KickMessageCommand RoomId UserId Message",
            "1100 GagMessageCommand TargetId RoomId Message Duration:int",
            "1200 UnGagMessageCommand TargetId RoomId Message",
        };
        ByteBuf all = Unpooled.buffer();
        List<Object[]> expected = new ArrayList<>();
        for (String row : table) {
            String[] cols = row.split(" ");
            Object[] values = new Object[cols.length - 2];
            for (int i = 0; i < values.length; i++) {
                // For the ErrorCommand row, Code gets 1000, SubCode 1001 and Message "v2", where i
                // counts from the first field.
                values[i] = cols[i + 2].endsWith(":int") ? (Object) (1000 + i)
                        : cols[i + 2].endsWith(":byte") ? (Object) (byte) i : "v" + i;
            }
            // All frames go into one buffer and are decoded in a single write, so the decoder must
            // emit several commands from one read, in order.
            all.writeBytes(frame(Integer.parseInt(cols[0]), values));
            expected.add(values);
        }
        List<Command> commands = decode(all, false);
        assertEquals(table.length, commands.size());
        for (int r = 0; r < table.length; r++) {
            String[] cols = table[r].split(" ");
            Command c = commands.get(r);
            assertEquals(cols[1] + " " + cols[0], c.getName() + " " + c.getType());
            for (int i = 2; i < cols.length; i++) {
                String getter = "get" + cols[i].split(":")[0];
                // The expected values are boxed Integer, Byte or String, so each getter must
                // return an equal object of the same type for assertEquals to pass.
                assertEquals(cols[1] + "." + getter, expected.get(r)[i - 2], c.getClass().getMethod(getter).invoke(c));
            }
        }
        // The EnterRoom frame carries no level field, so the command must report -1.
        assertEquals(-1, ((EnterRoomCommand) commands.get(1)).getLevel());
    }

    @Test
    public void decoderWaitsForSplitFramesAndSkipsUnknownOrBadOnes() {
        ByteBuf chat = frame(58, "s", "r", "c", "room", "1700000000");
        EmbeddedChannel ch = new EmbeddedChannel(new SocketClient.CommandDecoder());
        // Every byte except the last is fed alone; until the frame is complete the decoder must
        // hold the bytes and emit nothing.
        while (chat.readableBytes() > 1) {
            ch.writeInbound(chat.readRetainedSlice(1));
            assertNull(ch.readInbound());
        }
        ch.writeInbound(chat);
        assertEquals("ChatCommand", ((Command) ch.readInbound()).getName());

        // Type 999 has no command, so that frame is dropped whole and the ping after it still
        // decodes, even byte by byte.
        List<Command> after = decode(Unpooled.wrappedBuffer(frame(999, "x"), frame(51)), true);
        assertEquals(1, after.size());
        assertEquals("PingCommand", after.get(0).getName());

        // A chat frame holding one field instead of five surfaces as a DecoderException wrapping
        // the read overrun. The ping that follows on the same channel shows the bad frame's bytes
        // were consumed, not left to corrupt later frames.
        DecoderException bad = assertThrows(DecoderException.class, () -> ch.writeInbound(frame(58, "only sender")));
        assertTrue(bad.getCause() instanceof IndexOutOfBoundsException);
        ch.writeInbound(frame(51));
        assertEquals("PingCommand", ((Command) ch.readInbound()).getName());
    }
}
