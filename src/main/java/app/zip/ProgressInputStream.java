/*
 * Wraps a zip entry stream so that bytes read also update the unzip engine's CRC. Closing then
 * checks the accumulated CRC against the entry. Reads, skip and available are passed through to
 * the source.
 */
package app.zip;

import net.lingala.zip4j.exception.ZipException;
import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends InputStream {

    public ZipEntryBaseStream source;

    public ProgressInputStream(ZipEntryBaseStream stream) {
        this.source = stream;
    }

    /**
     * Passing true skips the CRC check, for a stream abandoned before its end. A ZipException from
     * the check is rethrown as IOException.
     */
    public void closeStream(boolean endByCancel) throws IOException{
        try{
            this.source.close();
            if(!endByCancel){
                if(this.source.getHeader() != null)
                    this.source.getHeader().checkCRC();
            }
        }catch (ZipException e){
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public int available() {
        return this.source.available();
    }

    @Override
    public void close() throws IOException {
        this.closeStream(false);
    }

    @Override
    public int read() throws IOException {
        int value = source.read();
        if(value != -1){
            this.source.getHeader().updateCRC(value);
        }
        return value;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return this.read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {

        int count = this.source.read(b, off, len);
        // Only the count bytes actually read, starting at off, feed the CRC. A return of -1 or 0
        // adds nothing.
        if(count > 0){
            if(source.getHeader() != null)
                source.getHeader().updateCRC(b, off, count);
        }
        return count;
    }

    @Override
    public long skip(long n) throws IOException {
        return this.source.skip(n);
    }

}
