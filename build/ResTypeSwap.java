/*
 * ResTypeSwap: swaps two resource type ids (package 0x7f only) in an aapt 1 output.
 *
 * Why: aapt 1 insists that type id 0x01 is attr, but this app's anim keeps 0x7f01xxxx;
 * aapt is run with anim pinned at a free type id and this tool swaps the two type ids afterwards.
 *
 * Usage: java build/ResTypeSwap.java <resources.ap_> <genDir> <typeIdA> <typeIdB>   (e.g. 0x01 0x13)
 *
 * Rewrites in place: resources.arsc (type/typeSpec ids, type-name string order, every reference
 * value, bag parents and bag keys) and every compiled XML in the zip (resource map, attribute values),
 * plus the 0x7fTTEEEE literals of every *.java under genDir. Everything is a simultaneous A<->B swap.
 */
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class ResTypeSwap {
    static int A, B;

    public static void main(String[] args) throws IOException {
        if (args.length != 4) throw new IllegalArgumentException("usage: ResTypeSwap <resources.ap_> <genDir> <typeIdA> <typeIdB>");
        A = Integer.decode(args[2]);
        B = Integer.decode(args[3]);
        if (A < 1 || A > 0xff || B < 1 || B > 0xff || A == B) throw new IllegalArgumentException("bad type ids " + A + ", " + B);
        rewriteZip(Paths.get(args[0]));
        rewriteJava(Paths.get(args[1]));
    }

    /** Maps a type id: A->B, B->A, anything else unchanged. */
    static int swapType(int t) { return t == A ? B : t == B ? A : t; }

    /** Maps a resource id 0x7fTTEEEE with TT in {A,B}; any other value is returned unchanged. */
    static int swapId(int id) {
        if ((id >>> 24) != 0x7f) return id;
        return (id & 0xff00ffff) | (swapType((id >>> 16) & 0xff) << 16);
    }

    static void swapIntAt(ByteBuffer b, int off) { b.putInt(off, swapId(b.getInt(off))); }

    /** Res_value {size u16, res0 u8, dataType u8, data u32}: swap data if it is a reference/attribute. */
    static void swapValue(ByteBuffer b, int off) {
        int dataType = b.get(off + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) swapIntAt(b, off + 4);
    }

    // ---------------------------------------------------------------- zip
    static void rewriteZip(Path apk) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".swap.tmp");
        int arsc = 0, xml = 0;
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            out.setLevel(Deflater.BEST_COMPRESSION);
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data;
                try (InputStream is = in.getInputStream(e)) { data = is.readAllBytes(); }
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) { fixTable(b); arsc++; }
                else if (data.length >= 8 && b.getShort(0) == 0x0003 && b.getShort(2) == 8) { fixXml(b); xml++; }
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                n.setTime(e.getTime());
                if (e.getExtra() != null) n.setExtra(e.getExtra());
                if (e.getComment() != null) n.setComment(e.getComment());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        if (arsc != 1) { Files.delete(tmp); throw new IllegalStateException("no resources.arsc in " + apk); }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        System.out.println("ResTypeSwap: " + apk + ": resources.arsc + " + xml + " binary XML files");
    }

    // ---------------------------------------------------------------- resources.arsc
    static void fixTable(ByteBuffer b) {
        if (b.getShort(0) != 0x0002) throw new IllegalStateException("resources.arsc: not a ResTable");
        int end = b.getInt(4);
        for (int p = b.getShort(2) & 0xffff; p < end; p += b.getInt(p + 4))
            if (b.getShort(p) == 0x0200 && b.getInt(p + 8) == 0x7f) fixPackage(b, p);
    }

    static void fixPackage(ByteBuffer b, int pkg) {
        // type-name string pool: swap offsets[A-1] and offsets[B-1] so each name follows its id
        int pool = pkg + b.getInt(pkg + 268);
        int count = b.getInt(pool + 8), offs = pool + (b.getShort(pool + 2) & 0xffff);
        if (Math.max(A, B) > count) throw new IllegalStateException("type string pool has only " + count + " names");
        int oa = offs + 4 * (A - 1), ob = offs + 4 * (B - 1), t = b.getInt(oa);
        b.putInt(oa, b.getInt(ob));
        b.putInt(ob, t);
        int end = pkg + b.getInt(pkg + 4);
        for (int p = pkg + (b.getShort(pkg + 2) & 0xffff); p < end; p += b.getInt(p + 4)) {
            int type = b.getShort(p) & 0xffff;
            if (type == 0x0202 || type == 0x0201) b.put(p + 8, (byte) swapType(b.get(p + 8) & 0xff));
            if (type == 0x0201) fixType(b, p);
        }
    }

    static void fixType(ByteBuffer b, int chunk) {
        boolean sparse = (b.get(chunk + 9) & 0x01) != 0;
        int entryCount = b.getInt(chunk + 12), entries = chunk + b.getInt(chunk + 16);
        int offs = chunk + (b.getShort(chunk + 2) & 0xffff);
        for (int i = 0; i < entryCount; i++) {
            int off = b.getInt(offs + 4 * i);
            if (sparse) off = (off >>> 16) * 4;          // {u16 index, u16 offset/4}
            else if (off == -1) continue;                // NO_ENTRY
            int e = entries + off, size = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
            if ((flags & 0x0008) != 0) throw new IllegalStateException("compact entries not supported");
            if ((flags & 0x0001) == 0) { swapValue(b, e + size); continue; }
            swapIntAt(b, e + 8);                         // ResTable_map_entry.parent
            int n = b.getInt(e + 12);
            for (int m = e + size, k = 0; k < n; k++, m += 12) {
                swapIntAt(b, m);                         // ResTable_map.name (attribute id)
                swapValue(b, m + 4);
            }
        }
    }

    // ---------------------------------------------------------------- binary XML
    static void fixXml(ByteBuffer b) {
        int end = b.getInt(4);
        for (int p = 8; p < end; p += b.getInt(p + 4)) {
            int type = b.getShort(p) & 0xffff, hdr = b.getShort(p + 2) & 0xffff, size = b.getInt(p + 4);
            if (type == 0x0180) {                        // XML resource map: u32 ids
                for (int q = p + hdr; q + 4 <= p + size; q += 4) swapIntAt(b, q);
            } else if (type == 0x0102) {                 // start element: ResXMLTree_attrExt follows header
                int ext = p + hdr;
                int start = b.getShort(ext + 8) & 0xffff, asize = b.getShort(ext + 10) & 0xffff;
                int n = b.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < n; k++) swapValue(b, ext + start + k * asize + 12);  // ns, name, rawValue, typedValue
            }
        }
    }

    // ---------------------------------------------------------------- generated R.java
    static final Pattern LITERAL = Pattern.compile("\\b0[xX]7[fF]([0-9a-fA-F]{2})([0-9a-fA-F]{4})\\b");

    static void rewriteJava(Path genDir) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(genDir)) {
            files = s.filter(f -> Files.isRegularFile(f) && f.toString().endsWith(".java")).collect(Collectors.toList());
        }
        int changed = 0;
        for (Path f : files) {
            String src = Files.readString(f, StandardCharsets.UTF_8);
            Matcher m = LITERAL.matcher(src);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String lit = m.group(), tt = m.group(1);
                int t = Integer.parseInt(tt, 16), s = swapType(t);
                if (s != t) {
                    boolean upper = !lit.substring(2).equals(lit.substring(2).toLowerCase(Locale.ROOT));
                    String nt = String.format(upper ? "%02X" : "%02x", s);
                    lit = lit.substring(0, 4) + nt + m.group(2);
                }
                m.appendReplacement(sb, Matcher.quoteReplacement(lit));
            }
            m.appendTail(sb);
            String out = sb.toString();
            if (!out.equals(src)) { Files.writeString(f, out, StandardCharsets.UTF_8); changed++; }
        }
        System.out.println("ResTypeSwap: " + genDir + ": " + changed + " of " + files.size() + " .java files changed");
    }
}
