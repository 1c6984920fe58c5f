/*
 * Packs a byte array into a paged, optionally LZO-compressed image with a small header, using the
 * native compress routine from the lzo library loaded when an instance is built. mergeDialFile
 * cuts the input into 4096-byte pages, compresses each one, keeps the smaller form and records
 * each page's stored size. The byte helpers encode the header fields, and setByteBuffData patches
 * the size and CRC fields once the compressed total is known. writeToFile appends a result to a
 * file, and getInstant hands out one lazily created shared instance.
 */
package com.zaldevel.ble.utils.lzo

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer

class LzoUtils {
    external fun compress(src: ByteArray, src_len: Int) : ByteArray

    /**
     * Output layout: a big-endian magic word, then little-endian fields: input length, input CRC,
     * compressed length at offset 12, compressed CRC at 16, a zero word at 20, page count at 24,
     * one 2-byte entry per page from 26, then the page bodies. Returns null if anything throws.
     */
    fun mergeDialFile(src: ByteArray): ByteArray?{
        return try {
            val crcUtils = LzoCrcUtils.makeCrcTable32()
            // For 10000 bytes the remainder is 1808 with two full pages, so n = 3 and head = 32.
            // Empty input gives n = 0 and a 26-byte header only.
            val superSize = src.size % 4096
            val sliceSize = src.size/4096
            val n = if(superSize!=0) sliceSize+1 else sliceSize
            // fixed 26-byte header plus a 2-byte size entry per page
            val head = 13*2 + 2*n
            val byteBuffer = ByteBuffer.allocate(head + src.size)
            byteBuffer.put(intToBytes(0xafafaf02.toInt()), 0, 4)
            byteBuffer.put(intToBytesA(src.size),0,4)
            byteBuffer.put(LzoCrcUtils.getCRCNew32(src, crcUtils),0,4)
            val n4 = byteArrayOf(0,0,0,0)
            // Offsets 12 and 16 are placeholders filled in after the loop. The word at 20 stays
            // zero.
            byteBuffer.put(n4,0 ,4)
            byteBuffer.put(n4,0 ,4)
            byteBuffer.put(n4,0 ,4)
            byteBuffer.put(int2BytesB(n),0 ,2)
            var byteBuffPage = ByteBuffer.allocate(4096)
            // Sized to the input because each stored page is never longer than its raw page, so
            // compressSize cannot exceed src.size.
            val byteBuffCompress = ByteBuffer.allocate(src.size)
            var compressSize = 0
            var flag = 0
            for (i in 0 until n){
                    byteBuffPage.clear()
                    // Only the last page can be short. A fresh buffer of exactly superSize makes
                    // array() and b.size match the tail length, while full pages reuse the
                    // 4096-byte buffer after clear().
                    if(i == n-1 && superSize != 0) {
                        byteBuffPage = ByteBuffer.allocate(superSize)
                        byteBuffPage.put(src, flag, superSize)
                        flag +=superSize
                    }else{
                        byteBuffPage.put(src, flag, 4096)
                        flag +=4096
                    }
                val b = byteBuffPage.array()
                val compress = compress(b, b.size)
                // keep the raw page when compression does not make it smaller
                val plat = if(b.size <= compress.size) 1 else 0
                val b1 = if(plat==1) b else compress
                byteBuffCompress.put(b1,0, if(plat==1) b.size else compress.size)
                compressSize +=if(plat==1) b.size else compress.size
                // The low 15 bits hold the stored length, at most 4096. Bit 15 is set when the
                // compressed form was kept.
                byteBuffer.put(int2BytesC(if(plat==1) b.size else compress.size, plat xor 1),0,2)
            }

            val array = byteBuffCompress.array()
            //compress 表头
            val byteCompressHead = intToBytesA(filterByteArray(array, compressSize).size)
            // Absolute puts leave the buffer position at the end of the page table, so the bulk
            // put below still appends after it.
            setByteBuffData(byteCompressHead,byteBuffer,12 )
            //compress crc
            val byteCompressCrc = LzoCrcUtils.getCRCNew32(filterByteArray(array, compressSize), crcUtils)
            setByteBuffData(byteCompressCrc,byteBuffer,16 )
            //merge compress
            byteBuffer.put(array,0,array.size)
            val array2 = byteBuffer.array()
            filterByteArray(array2, head+ compressSize)
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    fun setByteBuffData(src: ByteArray, dest: ByteBuffer, initialPos: Int){
        val size = src.size
        for (i in 0 until size) {
            dest.put(initialPos+i, src[i])
        }
    }

    fun filterByteArray(src: ByteArray, length: Int): ByteArray {
        val data = ByteArray(length)
        System.arraycopy(src, 0, data, 0, length)
        return data
    }

    fun intToBytes(value: Int): ByteArray {
        val src = ByteArray(4)
        src[0] = (value shr 24 and 0xFF).toByte()
        src[1] = (value shr 16 and 0xFF).toByte()
        src[2] = (value shr 8 and 0xFF).toByte()
        src[3] = (value and 0xFF).toByte()
        return src
    }
    fun intToBytesA(value: Int): ByteArray {
        val src = ByteArray(4)
        src[0] = (value and 0xFF).toByte()
        src[1] = (value shr 8 and 0xFF).toByte()
        src[2] = (value shr 16 and 0xFF).toByte()
        src[3] = (value shr 24 and 0xFF).toByte()
        return src
    }
    fun int2BytesB(i: Int):ByteArray {
        val b = ByteArray(2)
        b[0] = (i and 0xFF).toByte()
        b[1] = (i shr 8 and 0xFF).toByte()
        return b
    }

    /**
     * An index of 0 clears bit 15 and any other value sets it. The two bytes are written low byte
     * first.
     */
    fun int2BytesC(i: Int,index:Int):ByteArray {
        var value = i
        value = if (index == 0) {
            value and 0x8000.inv()
        } else {
            value or 0x8000
        }
        val b = ByteArray(2)
        b[0] = (value and 0xFF).toByte()
        b[1] = (value shr 8 and 0xFF).toByte()
        return b
    }

    /**
     * Seeks to the current end, so data is appended. On IOException the trace is printed and the
     * current length is still returned.
     */
    fun writeToFile(subfile: File, data: ByteArray?): Long {
        try {
            val r = RandomAccessFile(subfile, "rw")
            try {
                r.seek(subfile.length())
                r.write(data)
            } finally {
                r.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return subfile.length()
    }

    companion object{

        private var  instance : LzoUtils?=null

        @JvmStatic
        fun getInstant() : LzoUtils{
            if(instance==null){
                synchronized(LzoUtils::class.java){
                    if(instance==null){
                        instance = LzoUtils()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Runs on every construction and must succeed before the native compress can be called. A load
     * failure throws out of the constructor.
     */
    init {
        System.loadLibrary("lzo")
    }
}
