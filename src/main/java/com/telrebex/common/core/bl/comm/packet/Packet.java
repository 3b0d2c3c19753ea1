/*
 * Abstract base for protocol packets: it holds a PacketHeader and builds the stream chains that
 * subclasses use to compress and optionally encrypt their bodies. encode writes only the header.
 * createPacker and createUnpacker build the codec chain. createEncodableOutput and
 * createEncodableInput wrap one segment of a parent stream in that chain, behind a variable
 * encoder. The int constants number the packet kinds, and toStringPacketType turns a number back
 * into its name for display.
 */
package com.telrebex.common.core.bl.comm.packet;

import com.telrebex.common.core.bl.AbstractToStringable;
import com.telrebex.common.core.bl.comm.CMCompressor;
import com.telrebex.common.core.bl.comm.CMEncrypter;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.VariableEncodableInput;
import com.telrebex.common.toolkit.bl.io.VariableEncodableOutput;
import com.telrebex.common.toolkit.bl.log.ILog;

public abstract class Packet
  extends AbstractToStringable
{
  public static final int START = 0;
  public static final int START_ACK = 1;
  public static final int RESTART = 3;
  public static final int RESTART_ACK = 4;
  public static final int DATA = 5;
  public static final int DATA_ACK = 6;
  public static final int SPCM_START = 8;
  public static final int SPCM_CONNECT = 9;
  /**
   * Fixed at construction; encode and appendToUndecorated both delegate to it, so it must not be
   * null.
   */
  private final PacketHeader m_hdr;
  
  Packet(PacketHeader hdr)
  {
    this.m_hdr = hdr;
  }
  
  /**
   * The base version writes only the header, and the compression and encryption arguments go
   * unused here.
   */
  public void encode(EncodableOutput out, ILog log, CMCompressor cmcompressor, byte cryptByte, CMEncrypter cmencrypter)
    throws IOException, EncryptionException
  {
    this.m_hdr.encode(out);
  }
  
  protected int getFormatFlags()
  {
    return 1;
  }
  
  public void appendToUndecorated(StringBuffer sb, int acc)
  {
    super.appendToUndecorated(sb, acc);
    this.m_hdr.appendToUndecorated(sb, acc);
    acc++;
  }

/**
 * On write, bytes are compressed first and the compressed bytes then pass through the encrypter
 * into out. A crypt byte of 0 skips encryption, so out is handed to the compressor directly.
 */
protected final OutputStream createPacker(OutputStream out, CMCompressor comp, byte crypt, CMEncrypter cencrypt, int level)
    throws CMException, EncryptionException
  {
    return comp.compress(crypt == 0 ? out : cencrypt.encrypt(crypt, 
      out), level);
  }
  
  /**
   * Mirrors createPacker in reverse order, decrypting and then uncompressing. A reader must pass
   * the same crypt byte the writer used, or the compressor sees ciphertext.
   */
  protected final InputStream createUnpacker(InputStream in, CMCompressor comp, byte crypt, CMEncrypter cencrypt)
    throws CMException, EncryptionException
  {
    return comp.uncompress(crypt == 0 ? in : cencrypt.decrypt(crypt, in));
  }
  
  /**
   * Body bytes go into the segment returned by parent.encodeSegment(), and shortBug is passed on
   * to the variable encoder unchanged.
   */
  protected final EncodableOutput createEncodableOutput(EncodableOutput parent, boolean shortBug, CMCompressor comp, byte crypt, CMEncrypter cencrypt, int level)
    throws CMException, EncryptionException
  {
    return new VariableEncodableOutput(shortBug, createPacker(parent.encodeSegment(), comp, crypt, cencrypt, level));
  }
  
  protected final EncodableInput createEncodableInput(EncodableInput parent, boolean shortBug, CMCompressor comp, byte crypt, CMEncrypter cencrypt)
    throws EncryptionException, IOException
  {
    return new VariableEncodableInput(shortBug, createUnpacker(parent.decodeSegment(), comp, crypt, cencrypt));
  }
  
  /**
   * The byte is signed, so 1, 0 and any negative version return true and 2 or higher returns
   * false; the result is meant as the shortBug flag of the two factory methods above.
   */
  public static boolean isEmulateShortBug(byte version)
  {
    return version <= 1;
  }
  
  public boolean hasMAC()
  {
    return false;
  }
  
  public PacketHeader getPacketHeader()
  {
    return this.m_hdr;
  }
  
  /**
   * Values 2 and 7 have no constant and fall to the default branch, so 7 yields "???(7)", as does
   * any other unknown value.
   */
  public static String toStringPacketType(int val)
  {
    String s = null;
    switch (val)
    {
    case 0: 
      s = "START";
      break;
    case 1: 
      s = "START_ACK";
      break;
    case 3: 
      s = "RESTART";
      break;
    case 4: 
      s = "RESTART_ACK";
      break;
    case 5: 
      s = "DATA";
      break;
    case 6: 
      s = "DATA_ACK";
      break;
    case 8: 
      s = "SPCM_START";
      break;
    case 9: 
      s = "SPCM_CONNECT";
      break;
    default: 
      s = "???(" + val + ")";
    }
    return s;
  }
}
