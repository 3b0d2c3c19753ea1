/*
 * Checks that BasicCMCompressor output comes back unchanged, using helpers that write a whole
 * array into the compressing stream and read the uncompressed stream back in 1000-byte chunks. The
 * packed stream starts with a byte that must be 3 and is followed by a variable-encoded segment
 * count. A stream whose first byte is changed to 0 must be refused with a CMException.
 */
package com.telrebex.common.core.bl.comm.compress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.io.ByteArrayInputStream;
import com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.VariableEncodableInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

/**
 * Raw-deflate compression in segments of 65536 input bytes, and its inverse.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicCMCompressorTest
{
    private static byte[] compress(BasicCMCompressor c, byte[] data) throws Exception
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final OutputStream z = c.compress(out, -1);
        z.write(data, 0, data.length);
        // out is read only after z is closed, so anything z still holds has been written into it.
        z.close();
        return out.toByteArray();
    }

    private static byte[] uncompress(BasicCMCompressor c, byte[] data) throws Exception
    {
        final InputStream in = c.uncompress(new ByteArrayInputStream(data));
        final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        final byte[] buf = new byte[1000];
        int n;
        // A read may return fewer than 1000 bytes, so only the n bytes it returned are copied,
        // until -1 marks the end.
        while ((n = in.read(buf, 0, buf.length)) != -1)
        {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void dataOfAnySizeComesBackFromItsSegments() throws Exception
    {
        final BasicCMCompressor c = new BasicCMCompressor(false, (byte)1);
        final byte[] data = new byte[150000];
        final Random random = new Random(7);
        for (int i = 0; i < data.length; i++)
        {
            // Every third byte is random and the rest is i / 1000, giving runs of equal values.
            // With the fixed seed 7 the data repeats from run to run, and it still packs smaller
            // than the input.
            data[i] = (byte)((i % 3 == 0) ? random.nextInt() : i / 1000);
        }
        final byte[] packed = compress(c, data);
        // The first byte must be the segmented flags value, 3.
        assertEquals(3, packed[0]);
        // The segment count is read after skipping the flags byte: 150000 bytes in 65536-byte
        // segments is 65536 + 65536 + 18928, so 3.
        final VariableEncodableInput count = new VariableEncodableInput(false, new ByteArrayInputStream(packed, 1, packed.length - 1));
        assertEquals(3, count.decodeInt());
        assertTrue(packed.length < data.length);
        assertArrayEquals(data, uncompress(c, packed));

        final byte[] empty = compress(c, new byte[0]);
        assertArrayEquals(new byte[0], uncompress(c, empty));
    }

    @Test
    public void streamWithoutTheSegmentedFlagsIsRefused() throws Exception
    {
        final BasicCMCompressor c = new BasicCMCompressor(false, (byte)1);
        final byte[] packed = compress(c, new byte[] { 1, 2, 3 });
        // With the flags byte cleared, the refusal must already come from uncompress, before
        // anything is read.
        packed[0] = 0;
        try
        {
            c.uncompress(new ByteArrayInputStream(packed));
            fail("flags 0 accepted");
        }
        catch (CMException expected)
        {
        }
    }
}
