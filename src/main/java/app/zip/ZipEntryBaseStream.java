/*
 * Abstract entry stream that exposes the UnzipEngine owning the entry, a single-byte read and an
 * available count.
 */
package app.zip;

import java.io.IOException;
import java.io.InputStream;
import net.lingala.zip4j.unzip.UnzipEngine;

public abstract class ZipEntryBaseStream extends InputStream {

	public abstract UnzipEngine getHeader();

	public abstract int available();

	public abstract int read() throws IOException;

}
