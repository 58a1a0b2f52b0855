/*
 * Connects the SocketUtil singleton to a chat server stub on a free local port. On connect it
 * sends an enter-room and then a chat on the same channel, and prints each command that comes
 * back. It waits up to five seconds for a ChatCommand, then disconnects and closes the server. It
 * asserts nothing.
 */
package examples;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.socket.SocketClient;
import app.socket.SocketUtil;
import app.socket.command.ChatCommand;
import app.socket.command.Command;
import io.netty.channel.Channel;
import stub.chat.ChatServerStub;

// Runs with: mvn -q test -Dtest=SocketExample
@RunWith(RobolectricTestRunner.class)
public class SocketExample {

    @Test
    public void enterRoomAndChat() throws Exception {
        // Port 0 lets the system pick a free port; getPort reports the one actually bound.
        ChatServerStub server = new ChatServerStub(0);
        // The latch is released by the first ChatCommand received.
        final CountDownLatch chatBack = new CountDownLatch(1);
        final SocketUtil socket = SocketUtil.getInstance();
        socket.connect("127.0.0.1", server.getPort(), new SocketClient.SocketListener() {
            public void onConnected(Channel channel) {
                // The room is entered before the chat is sent, and both go over the channel just
                // opened.
                socket.sendEnterRoom(channel, "room1", "user1", "Ann");
                socket.sendChat(channel, "user1", "", "hello", "room1");
            }

            public void onCommand(Command command) {
                System.out.println("got " + command.getName() + " (type " + command.getType() + ")");
                // Other command types are only printed and do not release the latch.
                if (command instanceof ChatCommand) {
                    ChatCommand chat = (ChatCommand) command;
                    System.out.println("  " + chat.getSender() + " in " + chat.getRoomId() + ": " + chat.getContent() + " @" + chat.getTimestamp());
                    chatBack.countDown();
                }
            }

            public void onDisconnected(Throwable cause) {
                System.out.println("disconnected" + (cause == null ? "" : ": " + cause));
            }
        });
        // await returns false on timeout, and that result is ignored, so the test passes either
        // way.
        chatBack.await(5, TimeUnit.SECONDS);
        // The client disconnects before the server closes.
        socket.disconnect();
        server.close();
    }
}
