/*
 * Drives SocketUtil end to end against a local chat server stub, with the listener pushing every
 * callback into one queue that the test reads in order. It checks that the enter-room and the chat
 * in the joined room come back, that a chat for an unjoined room yields nothing before the ping
 * reply, and that a disconnect and a refused connect both report through onDisconnected.
 */
package app.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.socket.command.ChatCommand;
import app.socket.command.Command;
import app.socket.command.EnterRoomCommand;
import app.socket.command.PingCommand;
import io.netty.channel.Channel;
import stub.chat.ChatServerStub;

@RunWith(RobolectricTestRunner.class)
public class SocketEndToEndTest {

    /**
     * One queue keeps the callbacks in arrival order, whatever thread the client calls them on.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private final SocketClient.SocketListener listener = new SocketClient.SocketListener() {
        public void onConnected(Channel channel) { events.add(channel); }
        public void onCommand(Command command) { events.add(command); }
        // A null cause means a normal close and is stored as "closed" so it can be compared; a
        // failure is stored as the Throwable itself.
        public void onDisconnected(Throwable cause) { events.add(cause == null ? "closed" : cause); }
    };

    /**
     * Waits at most five seconds and yields null if no event came, so the test cannot hang on a
     * lost event.
     */
    private Object next() throws InterruptedException {
        return events.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void chatReachesTheRoomAndPingIsAnswered() throws Exception {
        // Port 0 lets the stub take any free port, read back through getPort.
        ChatServerStub server = new ChatServerStub(0);
        SocketUtil util = SocketUtil.getInstance();
        util.connect("127.0.0.1", server.getPort(), listener);
        Channel ch = (Channel) next();
        util.sendEnterRoom(ch, "r1", "u1", "Ann");
        util.sendChat(ch, "u1", "u2", "hi", "r1");
        // u1 never entered r2, and the next events must be the r1 chat and then the ping reply, so
        // nothing may come back for this one.
        util.sendChat(ch, "u1", "u2", "not a member", "r2");
        util.sendPing(ch);
        EnterRoomCommand enter = (EnterRoomCommand) next();
        assertEquals("r1 Ann", enter.getRoomId() + " " + enter.getNickname());
        ChatCommand chat = (ChatCommand) next();
        assertEquals("u1 u2 hi r1", String.join(" ", chat.getSender(), chat.getReceiver(), chat.getContent(), chat.getRoomId()));
        // The timestamp is parsed as seconds since the epoch; within 60 seconds of now passes.
        assertTrue(Math.abs(Long.parseLong(chat.getTimestamp()) - System.currentTimeMillis() / 1000) < 60);
        assertSame(ch, chat.getContext().channel());
        assertTrue(next() instanceof PingCommand);
        util.disconnect();
        assertEquals("closed", next());
        server.close();

        // Opening and at once closing a ServerSocket on port 0 gives a port with no listener, so
        // the connect below must fail with ConnectException.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        util.connect("127.0.0.1", port, listener);
        assertTrue(next() instanceof java.net.ConnectException);
        util.disconnect();
    }
}
