/*
 * Keeps one client connection to a chat server and turns its byte stream into Command objects for
 * a single SocketListener. connect() tears down any earlier event loop, builds a one-thread loop
 * and puts two handlers on the new channel: CommandDecoder cuts frames and builds commands, and
 * ListenerHandler then delivers each command to the listener. Every listener call runs on that
 * loop's thread, not on the caller's. A connect result goes to onConnected or onDisconnected. A
 * later close or decode failure ends in one onDisconnected from channelInactive.
 */
package app.socket;

import java.util.List;

import app.socket.command.AllRoomPushCommand;
import app.socket.command.AuthCommand;
import app.socket.command.ChatCommand;
import app.socket.command.ClientPushCommand;
import app.socket.command.Command;
import app.socket.command.EnterRoomCommand;
import app.socket.command.ErrorCommand;
import app.socket.command.ExitRoomCommand;
import app.socket.command.GagMessageCommand;
import app.socket.command.GroupChatCommand;
import app.socket.command.KickMessageCommand;
import app.socket.command.OfflineCommand;
import app.socket.command.OnePointLoginCommand;
import app.socket.command.PingCommand;
import app.socket.command.RoomPushCommand;
import app.socket.command.SynchronizationCommand;
import app.socket.command.SystemSinglePushCommand;
import app.socket.command.UnGagMessageCommand;
import app.socket.command.WorldPushCommand;
import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.ReplayingDecoder;

/**
 * Holds the one connection to the chat server. Inbound frames (u16 length, i32 type, body) are
 * decoded into Commands and handed to the listener on netty's thread.
 */
public class SocketClient {

    /**
     * The caller of connect implements this, and all three methods are invoked on the connection's
     * event-loop thread.
     */
    public interface SocketListener {
        // The channel to pass to SocketUtil's send methods.
        void onConnected(Channel channel);

        void onCommand(Command command);

        // Called once: the connect failed, or the connection closed. cause is null on a plain close;
        // a frame that cannot be decoded closes the connection and comes here as the cause.
        void onDisconnected(Throwable cause);
    }

    /**
     * Created lazily by getInstance. The group it holds is the state that connect and close share.
     */
    private static SocketClient instance;
    private EventLoopGroup group;

    private SocketClient() {
    }

    public static SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }

    public void connect(String host, int port, final SocketListener listener) {
        close();
        // One thread is enough for one channel, and it keeps decoding and all listener callbacks
        // in order on the same thread.
        group = new NioEventLoopGroup(1);
        new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<Channel>() {
                    @Override
                    protected void initChannel(Channel ch) {
                        // Order matters: the decoder must come first so ListenerHandler receives
                        // Command objects rather than raw ByteBufs. A new pair is made for each
                        // channel because the decoder keeps per-frame state.
                        ch.pipeline().addLast(new CommandDecoder(), new ListenerHandler(listener));
                    }
                })
                .connect(host, port).addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture future) {
                        if (future.isSuccess()) {
                            listener.onConnected(future.channel());
                        } else {
                            listener.onDisconnected(future.cause());
                        }
                    }
                });
    }

    public void close() {
        // Shutting the group down closes its channel, which reports onDisconnected(null).
        if (group != null) {
            group.shutdownGracefully();
            group = null;
        }
    }

    /**
     * Reads frames made of a two-byte unsigned length followed by that many bytes, whose first
     * four bytes are the type. When bytes run short, ReplayingDecoder rewinds to the last
     * checkpoint, so a partial frame is simply retried when more data arrives.
     */
    static class CommandDecoder extends ReplayingDecoder<DecodeState> {

        /**
         * Length of the frame body in bytes, at most 65535. It is kept across calls while the body
         * is still arriving.
         */
        private int length;

        CommandDecoder() {
            super(DecodeState.READ_LEN);
        }

        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
            switch (state()) {
                case READ_LEN:
                    length = in.readUnsignedShort();
                    // There is no break here: once the length is read, decoding falls through and
                    // reads the body at once if enough bytes are already there. The checkpoint
                    // means a short body replays from this point, not from the length.
                    checkpoint(DecodeState.READ_BODY);
                case READ_BODY:
                    // Example: length 10 takes ten bytes, four for the type and six left for the
                    // command to read. A length under four makes readInt throw, which closes the
                    // connection.
                    ByteBuf body = in.readSlice(length);
                    // The frame is consumed before parsing, so a bad body does not stall the stream.
                    checkpoint(DecodeState.READ_LEN);
                    Command command = toCommand(body.readInt(), body);
                    if (command != null) {
                        out.add(command);
                    }
            }
        }

        // Unknown types give null and are skipped.
        static Command toCommand(int type, ByteBuf body) {
            switch (type) {
                // Type 0 is also LoginCommand's, but the server's reply to an auth carries a token.
                case 0: return new AuthCommand(body);
                case 1: return new ErrorCommand(body);
                case 50: return new EnterRoomCommand(body);
                case 51: return new PingCommand(body);
                case 52: return new GroupChatCommand(body);
                case 57: return new ExitRoomCommand(body);
                case 58: return new ChatCommand(body);
                case 59: return new ClientPushCommand(body);
                case 60: return new SynchronizationCommand(body);
                case 570: return new SystemSinglePushCommand(body);
                case 580: return new OfflineCommand(body);
                case 590: return new RoomPushCommand(body);
                case 600: return new WorldPushCommand(body);
                case 610: return new AllRoomPushCommand(body);
                case 910: return new OnePointLoginCommand(body);
                case 1000: return new KickMessageCommand(body);
                case 1100: return new GagMessageCommand(body);
                case 1200: return new UnGagMessageCommand(body);
                default: return null;
            }
        }
    }

    private static class ListenerHandler extends SimpleChannelInboundHandler<Command> {

        private final SocketListener listener;
        /**
         * Set by exceptionCaught so that the following channelInactive can report why the channel
         * closed. It stays null on a normal close.
         */
        private Throwable cause;

        ListenerHandler(SocketListener listener) {
            this.listener = listener;
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Command command) {
            command.setContext(ctx);
            listener.onCommand(command);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            this.cause = cause;
            // Closing triggers channelInactive, which hands the saved cause to the listener.
            ctx.close();
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            listener.onDisconnected(cause);
        }
    }
}
