// Stand-in for Minecraft's RegistryFriendlyByteBuf: write, then read back.
package net.minecraft.network;

import java.io.*;

public class RegistryFriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    public void writeVarInt(int value) { try { out.writeInt(value); } catch (IOException e) { throw new UncheckedIOException(e); } }
    public void writeUtf(String value) { try { out.writeUTF(value); } catch (IOException e) { throw new UncheckedIOException(e); } }
    public int readVarInt() { try { return in().readInt(); } catch (IOException e) { throw new UncheckedIOException(e); } }
    public String readUtf() { try { return in().readUTF(); } catch (IOException e) { throw new UncheckedIOException(e); } }

    private DataInputStream in() { if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())); return in; }
}
