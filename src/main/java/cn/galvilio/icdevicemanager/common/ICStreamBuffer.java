/*
 * A byte buffer with one cursor, m_nPos, shared by reads and writes, and a logical size, m_nSize,
 * that marks the furthest byte written. It is built either from a copy of existing bytes, which is
 * fixed because m_bCanFree is false, or as an empty array of a given capacity, which can grow
 * through Resize. Writes advance the cursor, extend the size through RecordSize and grow the array
 * only when m_bCanFree is set. Reads stop at m_nSize and return 0 when bytes run short. Data just
 * written can be read back only after Rewind or Seek moves the cursor back.
 */
package cn.galvilio.icdevicemanager.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ICStreamBuffer {
    public Integer m_nPos;
    public byte[] m_pCur;
    public Integer m_nCapacity;
    public boolean m_bCanFree;
    public Integer m_nSize;
    public boolean m_bLittle;

    private void innerInit() {
        m_nPos = 0;
        m_nCapacity = 0;
        m_bCanFree = false;
        m_nSize = 0;
        m_bLittle = false;
    }

    private void initWithData(byte[] data) {
        innerInit();
        m_bCanFree = false;
        // Capacity and size both equal the input length, so every byte is readable from position 0
        // at once. A write that reaches capacity returns 0, because m_bCanFree stays false.
        m_nCapacity = m_nSize = data.length;

        // toByteArray returns a new array, so later changes to the caller's array do not reach the
        // buffer.
        ByteArrayOutputStream os = new ByteArrayOutputStream(m_nSize);
        os.write(data ,0,data.length);
        m_pCur = os.toByteArray();
        try {
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initWithSize(Integer nSize) {
        innerInit();
        // Size stays 0, so nothing is readable until it is written.
        m_bCanFree = true;
        m_nCapacity = nSize;
        m_pCur = new byte[nSize];
        return;
    }

    public static ICStreamBuffer createWithData(byte[] data) {
        ICStreamBuffer buff = new ICStreamBuffer();
        buff.initWithData(data);
        return buff;
    }

    public static ICStreamBuffer createWithSize(Integer nSize) {
        ICStreamBuffer buff = new ICStreamBuffer();
        buff.initWithSize(nSize);
        return buff;
    }

    public enum ICStreamBufferSeek {
        IC_STREAM_BUFFER_SEEK_BEGIN,
        IC_STREAM_BUFFER_SEEK_CUR,
        IC_STREAM_BUFFER_SEEK_END,
    }

    /**
     * Keeps the array and capacity, so the buffer can be refilled without reallocating.
     */
    public void Clear()
    {
        m_nSize = m_nPos = 0;
    }

    public void Close()
    {
        // Drops the array and zeroes capacity whatever m_bCanFree holds.
        Clear();
        if( m_bCanFree )
        {
            m_pCur = null;
        }
        m_nPos = 0;
        m_pCur = null;
        m_nCapacity = 0;
        m_nSize = 0;
    }

    public byte[] GetBuffer()
    {
        // Copies only bytes 0 to m_nSize, never the unused capacity beyond them.
        return GetBuffer(0,m_nSize);
    }

    public int GetCapacity() { return m_nCapacity; }

    public int GetPosition() { return m_nPos; }

    public int GetSize() { return m_nSize; }

    public boolean IsLittleEndian() { return m_bLittle; }

    /**
     * Compares against the written size, not the capacity.
     */
    public boolean isEOF() { return m_nPos >= m_nSize; }

    /**
     * Copies at most nSize bytes into the start of puf and returns the count. For example, with
     * size 10, position 7 and nSize 5, it copies 3 bytes and leaves the position at 10. It returns
     * 0 when nothing remains or nSize is 0 or less.
     */
    public int Read( byte[] puf, Integer nSize )
    {
        int nCanRead = m_nSize - m_nPos;
        if( nCanRead > nSize )
        {
            nCanRead = nSize;
        }
        if( nCanRead <= 0 )
        {
            return 0;
        }
        for(int i = m_nPos; i < m_nPos + nCanRead; i++){
            puf[i - m_nPos] = m_pCur[i];
        }
        m_nPos = m_nPos + nCanRead;
        return nCanRead;
    }

    public int ReadByte() //返回 0 的话可以判断是否由于缓冲区不足导致的
    {
        if( isEOF() ) return 0;

        byte nRet = m_pCur[m_nPos];
        m_nPos = m_nPos + 1;
        return (int)nRet & 0xff;
    }

    public int ReadInt()
    {
        // Leaves the position unchanged when fewer than 4 bytes remain.
        if( m_nPos + 4 > m_nSize ) return 0;
        // Bytes are assembled most significant first, then passed through
        // ICCommon.ConvertIntEndian unless m_bLittle is set.
        int nRet = (int)((m_pCur[m_nPos] & 0xff) << 24) | (int)((m_pCur[m_nPos+1] & 0xff) << 16)
                | (int)((m_pCur[m_nPos+2] & 0xff) << 8) | (int)(m_pCur[m_nPos+3] & 0xff);

        if( !m_bLittle ) nRet = ICCommon.ConvertIntEndian(nRet);

        m_nPos = m_nPos + 4;
        return nRet;
    }

    public int ReadShort()
    {
        if( m_nPos + 2 > m_nSize ) return 0;
        int nRet = (int)((m_pCur[m_nPos] & 0xff) << 8) | (int)(m_pCur[m_nPos+1] & 0xff);
        if( !m_bLittle ) nRet = ICCommon.ConvertShortEndian(nRet);

        m_nPos = m_nPos + 2;
        // The mask keeps the result in 0..65535, so it is read as unsigned.
        return nRet & 0xFFFF;
    }

    /**
     * Size only grows, so seeking back and overwriting never shrinks it.
     */
    public void RecordSize()
    {
        if( m_nPos > m_nSize )
        {
            m_nSize = m_nPos;
        }
    }

    /**
     * nOffSet is the number of extra bytes wanted beyond the current capacity. Only the first
     * m_nSize bytes are copied, and the method returns true in every case.
     */
    public boolean Resize(int nOffSet)
    {
        int nNeed = m_nCapacity + nOffSet;
        // Rounds up to a multiple of 4, then doubles: capacity 10 plus 128 gives (138+3)/4*8 = 280.
        nNeed = (nNeed + 3) / 4 * 8;

        byte[] pNew = new byte[nNeed];
        System.arraycopy( m_pCur, 0, pNew, 0, m_nSize );
        m_nCapacity = nNeed;
        m_pCur = pNew;
        return true;
    }

    public void Rewind()
    {
        m_nPos = 0;
    }

    /**
     * The result is not clamped, so callers must keep it within 0..m_nSize for reads to see data.
     */
    public int Seek( ICStreamBufferSeek enSeek, int nOffSet )
    {
        switch( enSeek )
        {
            case IC_STREAM_BUFFER_SEEK_BEGIN:
                m_nPos = 0;
                m_nPos = m_nPos + nOffSet;
                break;
            case IC_STREAM_BUFFER_SEEK_CUR:
                m_nPos = m_nPos + nOffSet;
                break;
            case IC_STREAM_BUFFER_SEEK_END:
                m_nPos = m_nSize;
                m_nPos = m_nPos + nOffSet;
                break;
        }
        return m_nPos;
    }

    public void SetLittleEndian( boolean bLittle )
    {
        m_bLittle = bLittle;
    }

    public void Skip( int nLen )
    {
        // Unclamped, like Seek.
        m_nPos = m_nPos + nLen;
    }

    public int WriteByte(byte nVal )
    {

        // The >= check grows the array even when the byte would exactly fill it. For example, with
        // capacity 8 and position 7, 8 >= 8 triggers Resize(128).
        if((m_nPos + 1 ) >= m_nCapacity )
        {
            if( !m_bCanFree ) return 0;
            if( !Resize(128) ) return 0;
        }
        m_pCur[m_nPos] = nVal;
        m_nPos = m_nPos + 1;
        RecordSize();
        return 1;
    }

    public int WriteData( byte[] pBuf )
    {
        int nLen = pBuf.length;
        // An empty array also enters this branch. A growable buffer then writes nothing and
        // returns 0. Growing by nLen always makes enough room: capacity 10 plus 20 gives
        // (30+3)/4*8 = 64.
        if( nLen <= 0 || (m_nPos + nLen) >= m_nCapacity )
        {
            if( !m_bCanFree ) return 0;
            if( !Resize(nLen) ) return 0;
        }
        for( int i=0; i<nLen; i++ )
        {
            m_pCur[m_nPos+i] = pBuf[i];
        }
        m_nPos = m_nPos + nLen;
        RecordSize();
        return nLen;
    }

    public int WriteInt( int nVal )
    {
        if( (m_nPos + 4) >= m_nCapacity )
        {
            if( !m_bCanFree ) return 0;
            if( !Resize(128) ) return 0;
        }

        // The value is converted before being split into bytes, most significant first.
        if( !m_bLittle ) nVal = ICCommon.ConvertIntEndian(nVal);
        m_pCur[m_nPos] = (byte) ((nVal & 0xFF000000) >> 24);
        m_pCur[m_nPos+1] = (byte) ((nVal & 0x00FF0000) >> 16);
        m_pCur[m_nPos+2] = (byte) ((nVal & 0x0000FF00) >> 8);
        m_pCur[m_nPos+3] = (byte) ((nVal & 0x000000FF));

        m_nPos = m_nPos + 4;
        RecordSize();
        return 4;
    }

    public int WriteShort( short nVal )
    {
        if( m_nPos + 2 >= m_nCapacity )
        {
            if( !m_bCanFree ) return 0;
            if( !Resize(128) ) return 0;
        }

        nVal &= 0xFFFF;
        if( !m_bLittle ) nVal = (short) ICCommon.ConvertShortEndian(nVal);
        m_pCur[m_nPos] = (byte) ((nVal & 0xFF00) >> 8);
        m_pCur[m_nPos+1] = (byte) ((nVal) & 0xFF);
        m_nPos = m_nPos + 2;
        RecordSize();
        return 2;
    }

    public byte[] GetBuffer(int nStart, int nLen )
    {
        if( nStart + nLen > m_nSize ) return null;
        byte[] vRet = new byte[nLen];
        System.arraycopy(m_pCur, nStart, vRet, 0, nLen);
        return vRet;
    }
}
