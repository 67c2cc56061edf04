// Stand-in for JDK 8's sun.misc.BASE64Encoder, which JDK 9 and later no longer hold:
// only the member that CipherSixtyFour calls, handed on to java.util.Base64.
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

	public String encode(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}

}
