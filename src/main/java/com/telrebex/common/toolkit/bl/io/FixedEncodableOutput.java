package com.telrebex.common.toolkit.bl.io;

import com.telrebex.common.toolkit.bl.StringTools;

/**
 * EncodableOutput with fixed-width big-endian values: boolean and byte 1 byte (true = 1),
 * short 2, int 4, long 8. A string is an int byte count followed by that many bytes of modified
 * UTF-8 (StringTools); a byte array is an int count followed by the bytes; -1 as the count
 * stands for null. A segment is an int byte count followed by the segment's bytes.
 */
public class FixedEncodableOutput extends OutputStream implements EncodableOutput
{
	private static final int BYTES = 0;
	private static final int SEGMENT = 1;
	private static final int VIEW = 2;

	/**
	 * A run of output held back behind an open segment or view. BYTES parts are complete as soon
	 * as they exist; segments and views when their stream is closed.
	 */
	private static final class Part
	{
		final int m_kind;
		final ByteArrayOutputStream m_bytes = new ByteArrayOutputStream();
		boolean m_isDone;
		Part m_next;

		Part(int kind)
		{
			m_kind = kind;
			m_isDone = kind == BYTES;
		}
	}

	/** The stream of one segment: collects its bytes until it is closed. */
	private final class SegmentStream extends OutputStream
	{
		private final Part m_part;

		SegmentStream(Part part)
		{
			m_part = part;
		}

		public void write(int b) throws IOException
		{
			checkOpen();
			m_part.m_bytes.write(b);
		}

		public void write(byte[] b, int off, int len) throws IOException
		{
			checkOpen();
			m_part.m_bytes.write(b, off, len);
		}

		private void checkOpen() throws IOException
		{
			if(m_part.m_isDone)
			{
				throw new IOException("Segment closed");
			}
		}

		public void close() throws IOException
		{
			if(!m_part.m_isDone)
			{
				m_part.m_isDone = true;
				drain();
			}
		}
	}

	/** The sink of a view: takes exactly its size in bytes. */
	private final class ViewSink extends OutputStream
	{
		private final Part m_part;
		private final int m_size;

		ViewSink(Part part, int size)
		{
			m_part = part;
			m_size = size;
		}

		public void write(int b) throws IOException
		{
			if(m_part.m_isDone || m_part.m_bytes.size() >= m_size)
			{
				throw new IOException("View overflow");
			}
			m_part.m_bytes.write(b);
		}

		public void close() throws IOException
		{
			if(!m_part.m_isDone)
			{
				if(m_part.m_bytes.size() != m_size)
				{
					throw new IOException("View holds " + m_part.m_bytes.size() + " of " + m_size + " bytes");
				}
				m_part.m_isDone = true;
				drain();
			}
		}
	}

	private OutputStream m_sink;
	private Part m_head;
	private Part m_tail;

	/** An encoder without a sink; setSink must be called before output. */
	public FixedEncodableOutput()
	{
	}

	public FixedEncodableOutput(OutputStream sink)
	{
		m_sink = sink;
	}

	public void setSink(OutputStream sink)
	{
		m_sink = sink;
		m_head = null;
		m_tail = null;
	}

	private OutputStream getSink() throws IOException
	{
		if(m_sink == null)
		{
			throw new IOException("No sink");
		}
		return m_sink;
	}

	private Part append(int kind)
	{
		Part part = new Part(kind);
		if(m_tail == null)
		{
			m_head = part;
		}
		else
		{
			m_tail.m_next = part;
		}
		m_tail = part;
		return part;
	}

	/** Where plain output goes: the sink, or the held-back run behind an open segment or view. */
	private OutputStream target() throws IOException
	{
		if(m_head == null)
		{
			return getSink();
		}
		return m_tail.m_kind == BYTES ? m_tail.m_bytes : append(BYTES).m_bytes;
	}

	/** Writes every complete part at the head to the sink, in order. */
	private void drain() throws IOException
	{
		while(m_head != null && m_head.m_isDone)
		{
			Part part = m_head;
			m_head = part.m_next;
			if(m_head == null)
			{
				m_tail = null;
			}
			OutputStream sink = getSink();
			if(part.m_kind == SEGMENT)
			{
				encodeLength(sink, part.m_bytes.size());
			}
			part.m_bytes.writeTo(sink);
		}
	}

	public void write(int b) throws IOException
	{
		target().write(b);
	}

	public void write(byte[] b, int off, int len) throws IOException
	{
		target().write(b, off, len);
	}

	/** Flushes the sink when nothing is held back. */
	public void flush() throws IOException
	{
		if(m_head == null && m_sink != null)
		{
			m_sink.flush();
		}
	}

	public void encodeBoolean(boolean value) throws IOException
	{
		write(value ? 1 : 0);
	}

	public void encodeByte(byte value) throws IOException
	{
		write(value);
	}

	public void encodeShort(short value) throws IOException
	{
		write(value >> 8);
		write(value);
	}

	public void encodeInt(int value) throws IOException
	{
		writeInt(this, value);
	}

	public void encodeLong(long value) throws IOException
	{
		writeInt(this, (int)(value >>> 32));
		writeInt(this, (int)value);
	}

	public void encodeString(String value) throws IOException
	{
		encodeLength(this, StringTools.getEncodeUTF8StringLength(value));
		if(value != null)
		{
			StringTools.encodeUTF8String(this, value);
		}
	}

	public void encodeByteArray(byte[] value) throws IOException
	{
		encodeLength(this, value == null ? -1 : value.length);
		if(value != null)
		{
			write(value, 0, value.length);
		}
	}

	public OutputStream encodeSegment() throws IOException
	{
		getSink();
		return new SegmentStream(append(SEGMENT));
	}

	public OutputStream createView(int size) throws IOException
	{
		getSink();
		FixedEncodableOutput view = createViewEncoder();
		view.setSink(new ViewSink(append(VIEW), size));
		return view;
	}

	public void seal() throws IOException
	{
		drain();
		if(m_head != null)
		{
			throw new IOException("Segment or view still open");
		}
	}

	public void close() throws IOException
	{
		seal();
		if(m_sink != null)
		{
			m_sink.close();
		}
	}

	/** An empty encoder of this format, used for views. */
	protected FixedEncodableOutput createViewEncoder()
	{
		return new FixedEncodableOutput();
	}

	/** Writes a byte count (or -1 for null) to out: 4 bytes here. */
	protected void encodeLength(OutputStream out, int length) throws IOException
	{
		writeInt(out, length);
	}

	private static void writeInt(OutputStream out, int value) throws IOException
	{
		out.write(value >>> 24);
		out.write(value >>> 16);
		out.write(value >>> 8);
		out.write(value);
	}
}
