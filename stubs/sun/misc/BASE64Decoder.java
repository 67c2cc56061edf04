// Stand-in for JDK 8's sun.misc.BASE64Decoder, which JDK 9 and later no longer hold:
// only the member that CipherSixtyFour calls, handed on to java.util.Base64.
package sun.misc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

public class BASE64Decoder {

	// A word that can't be decoded becomes an IOException, which CipherSixtyFour exits on with status 3.
	public void decodeBuffer(InputStream in, OutputStream out) throws IOException {
		try {
			out.write(Base64.getDecoder().decode(in.readAllBytes()));
		} catch (IllegalArgumentException ex) {
			throw new IOException(ex);
		}
	}

}
