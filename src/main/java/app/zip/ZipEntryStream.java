/*
 * Reads one zip entry's bytes from a RandomAccessFile already positioned at its data and decrypts
 * each chunk with the engine's decrypter. position counts bytes consumed and end acts as the byte
 * limit. When the current part of a split archive runs out, the stream closes it and continues in
 * the next part. For AES it reads whole 16-byte blocks and, once the limit is reached, stores the
 * authentication code that follows the data in the decrypter.
 */
package app.zip;

import net.lingala.zip4j.crypto.AESDecrypter;
import net.lingala.zip4j.crypto.IDecrypter;
import net.lingala.zip4j.exception.ZipException;
import java.io.IOException;
import java.io.RandomAccessFile;
import net.lingala.zip4j.unzip.UnzipEngine;

public class ZipEntryStream extends ZipEntryBaseStream {

	public RandomAccessFile file;
	public IDecrypter decrypter;
	public long position;
	public long end;
	public byte[] singleByte = new byte[1];
	public UnzipEngine header;
	/**
	 * authBlock buffers single-byte reads of encrypted entries. blockPos is the next byte to hand
	 * out, and lastRead is the count returned by the last bulk read.
	 */
	public byte[] authBlock = new byte[16];
	public int blockPos = 0;
	/**
	 * Set only for encrypted entries using method 99. It selects the block-buffered path in
	 * read().
	 */
	public boolean encrypted = false;
	public int lastRead = -1;

	public ZipEntryStream(RandomAccessFile raf, long start, long end, UnzipEngine header) {
		this.file = raf;
		this.header = header;
		this.decrypter = header.getDecrypter();
		// Counts bytes read from the entry; the start offset is not used.
		this.position = 0;
		this.end = end;
		this.encrypted = header.getFileHeader().isEncrypted()
				&& header.getFileHeader().getEncryptionMethod() == 99;
	}

	@Override
	public UnzipEngine getHeader() {
		return header;
	}

	@Override
	public int available() {
		// Clamped so that an entry with more than Integer.MAX_VALUE bytes left reports
		// Integer.MAX_VALUE.
		long remaining = end - position;
		if (remaining > Integer.MAX_VALUE) {
			return Integer.MAX_VALUE;
		}
		return (int) remaining;
	}

	// Reads the 10-byte AES authentication code stored after the entry data.
	public final void readAuthCode() throws IOException{
		// The stored-MAC check makes this read happen at most once, even though it is called at
		// both the zero-length and the limit-reached points.
		if (this.encrypted &&
				this.decrypter != null &&
				this.decrypter instanceof AESDecrypter &&
				((AESDecrypter)this.decrypter).getStoredMac() == null) {
			byte[] mac = new byte[10];
			int count = file.read(mac);
			// A short read in a split archive means the code continues into the next part.
			// Example: 6 bytes come from this file and the other 4 from the start of the next one.
			if (count != 10) {
				if (this.header.getZipModel().isSplitArchive()) {
					file.close();
					file = this.header.startNextSplitFile();
					if (count < 0)
						count = 0;
					file.read(mac, count, 10 - count);
				} else
					throw new IOException(
						"Error occured while reading stored AES authentication bytes");
			}
			((AESDecrypter)this.header.getDecrypter()).setStoredMac(mac);
        }
    }

	@Override
	public void close() throws IOException {
		file.close();
	}

	@Override
	public int read() throws IOException {
        // For encrypted entries, reaching the limit is not yet the end while buffered block bytes
        // remain, that is while blockPos is between 1 and lastRead.
        if(position >= end && (!this.encrypted || this.blockPos == 0 || this.blockPos >= lastRead)){
            return -1;
        }

		if (this.encrypted) {
			// The buffer is refilled when fresh (0) or used up (16). The bulk read decrypts the
			// refilled block.
			if (this.blockPos == 0 || this.blockPos == 16) {
				if(this.read(this.authBlock) == -1){
					return -1;
				}
				this.blockPos = 0;
			}
			// Masking maps the signed byte to 0..255, so a data byte can never be mistaken for -1.
			return this.authBlock[this.blockPos++] & 0xff;
		} else {
			return read(singleByte, 0, 1) == -1 ? -1 : (singleByte[0] & 0xff);
		}
	}

	@Override
	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {

		// len is clamped to the bytes left in the entry. Zero left means the data is used up, so
		// the MAC is captured before end of stream is reported.
		if (len > end - position) {
			len = (int) (end - position);
			if (len == 0) {
				readAuthCode();
				return -1;
			}
		}

		// AES data is read in whole 16-byte blocks, except for the last chunk.
		if (header.getDecrypter() instanceof AESDecrypter
				&& position + len < end) {
			// Example: len 100 with more data after it becomes 96. The final chunk keeps its odd
			// length, because there position + len reaches end.
			int aesRemaining = len % 16;
			if (aesRemaining != 0)
				len -= aesRemaining;
		}

		// Bulk reads hold the file object's monitor for the whole read, including a switch to the
		// next part.
		synchronized (file) {
			// After a short read in a split archive, the next part's bytes land at off + lastRead,
			// so the caller gets one contiguous chunk.
			if((lastRead = this.file.read(b, off, len)) < len &&
					this.header.getZipModel().isSplitArchive()){
				this.file.close();
				file = header.startNextSplitFile();
				if (lastRead < 0)
					lastRead = 0;
				int count = file.read(b, off + lastRead, len - lastRead);
				if (count > 0)
					lastRead += count;
			}
		}
		if(lastRead > 0){
			if(this.decrypter != null) {
				try {
					// Decryption runs in place on just the bytes read, before position advances.
					this.decrypter.decryptData(b, off, lastRead);
				} catch (ZipException e) {
					throw new IOException(e.getMessage());
				}
			}
			position += lastRead;
		}

		// Reaching the limit here reads the MAC right away, while the file pointer sits just after
		// the last data byte.
		if(position >= end){
			readAuthCode();
		}

        return lastRead;
	}

	@Override
	public long skip(long n) throws IOException {
		// Skip reads and discards bytes so the file and decrypter stay in step, stopping at the
		// end of the entry.
		if (n < 0) {
			throw new IllegalArgumentException();
		}
		long skipped = 0;
		// Each skipped byte goes through read(), so it is decrypted and counted in position. Fewer
		// than n come back when the entry ends first.
		while (skipped < n && read() != -1) {
			skipped++;
		}
		return skipped;
	}
}
