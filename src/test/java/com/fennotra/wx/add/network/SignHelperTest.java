/*
 * Pins the MD5 hex format and the request-signing rule that SignHelper uses.
 */
package com.fennotra.wx.add.network;

import static org.junit.Assert.assertEquals;

import com.fennotra.wx.RoboTest;

import java.util.HashMap;

import org.junit.Test;

public class SignHelperTest extends RoboTest {

    @Test
    public void md5IsUpperCaseAndKeepsLeadingZeros() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", SignHelper.MD5("abc"));
        // "jk8ssl" hashes to a digest that starts with a zero byte
        assertEquals(32, SignHelper.MD5("jk8ssl").length());
        // Four zero hex digits at the front, together with length 32, show that leading zeros are
        // padded and not dropped.
        assertEquals("0000", SignHelper.MD5("jk8ssl").substring(0, 4));
    }

    @Test
    public void signSortsKeysAndLeavesOutEmptyValues() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "User|userLogin");
        map.put("b", "");
        map.put("a", "1");
        map.put("c", null);
        // Keys go in sorted order, here a then method, with b (empty) and c (null) left out. Each
        // pair is followed by "&", the last one included.
        assertEquals(SignHelper.MD5("a=1&method=User|userLogin&"), SignHelper.sign(map));
    }
}
