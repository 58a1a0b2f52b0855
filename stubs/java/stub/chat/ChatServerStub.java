package stub.chat;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.util.concurrent.GlobalEventExecutor;

/**
 * Stand-in for the chat server that app.socket talks to (not available). Loopback only.
 * Reads the client's frames (u16 length, i32 type, u16-length UTF-8 strings, most starting with
 * the marker "leshow") and answers in the layouts of app.socket.command: auth (0) gets a fresh
 * token, ping (51) a ping, enter (50) and exit (57) are pushed to the room's members, chat (58)
 * and group chat (52) go to the room's members with a timestamp. Other types are ignored.
 * Everything runs on one event-loop thread, so the room map needs no locking.
 */
public class ChatServerStub {

    private static final String MARKER = "leshow";

    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private final Map<String, ChannelGroup> rooms = new HashMap<>();
    private final Channel server;

    public ChatServerStub(int port) throws InterruptedException {
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<Channel>() {
                    @Override
                    protected void initChannel(Channel ch) {
                        ch.pipeline().addLast(new LengthFieldBasedFrameDecoder(65535, 0, 2, 0, 2), new Handler());
                    }
                })
                .bind("127.0.0.1", port).sync().channel();
    }

    public int getPort() {
        return ((java.net.InetSocketAddress) server.localAddress()).getPort();
    }

    public void close() {
        group.shutdownGracefully();
    }

    public static void main(String[] args) throws InterruptedException {
        ChatServerStub stub = new ChatServerStub(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("chat stand-in on 127.0.0.1:" + stub.getPort());
        stub.server.closeFuture().sync();
    }

    private class Handler extends SimpleChannelInboundHandler<ByteBuf> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, ByteBuf in) {
            int type = in.readInt();
            String first = in.isReadable() ? read(in) : null;
            if (MARKER.equals(first)) {
                first = in.isReadable() ? read(in) : null;
            }
            switch (type) {
                case 0: // marker, room#session, user (or three plain fields): reply with a new token
                    ctx.writeAndFlush(frame(0, UUID.randomUUID().toString()));
                    break;
                case 51:
                    ctx.writeAndFlush(frame(51));
                    break;
                case 50: // marker, room, user, nickname -> room, nickname, session (connection id), platform (not sent: "")
                    read(in);
                    room(first).add(ctx.channel());
                    room(first).writeAndFlush(frame(50, first, read(in), ctx.channel().id().asShortText(), ""));
                    break;
                case 57: { // marker, room, user -> room, user, reason
                    String user = read(in);
                    room(first).writeAndFlush(frame(57, first, user, "exit"));
                    room(first).remove(ctx.channel());
                    break;
                }
                case 52:
                case 58: { // marker, sender, receiver, content, room -> the same plus a timestamp
                    String receiver = read(in);
                    String content = read(in);
                    String room = read(in);
                    room(room).writeAndFlush(frame(type, first, receiver, content, room,
                            String.valueOf(System.currentTimeMillis() / 1000)));
                    break;
                }
                default:
                    break;
            }
        }
    }

    private ChannelGroup room(String id) {
        // Closed channels leave their groups by themselves.
        return rooms.computeIfAbsent(id, k -> new DefaultChannelGroup(GlobalEventExecutor.INSTANCE));
    }

    private static String read(ByteBuf in) {
        return in.readCharSequence(in.readUnsignedShort(), StandardCharsets.UTF_8).toString();
    }

    private static ByteBuf frame(int type, String... fields) {
        ByteBuf body = Unpooled.buffer().writeInt(type);
        for (String field : fields) {
            byte[] bytes = field.getBytes(StandardCharsets.UTF_8);
            body.writeShort(bytes.length).writeBytes(bytes);
        }
        return Unpooled.buffer().writeShort(body.readableBytes()).writeBytes(body);
    }
}
