package app.zip;

import java.io.IOException;
import java.io.InputStream;
import model.FileHeader;

/**
 * Entry stream that also exposes the header of the entry it reads.
 */
public abstract class ZipEntryBaseStream extends InputStream {

	public abstract FileHeader getHeader();

	public abstract int available();

	public abstract int read() throws IOException;

}
