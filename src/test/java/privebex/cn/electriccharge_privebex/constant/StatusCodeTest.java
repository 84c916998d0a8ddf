package privebex.cn.electriccharge_privebex.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The message a gun's state gives when the app refuses to charge from it. */
public class StatusCodeTest {

    @Test
    public void eachPileStateHasItsOwnMessageAndUnknownOnesNone() {
        assertTrue(StatusCode.getStringByStakeStatus(StatusCode.STATUS_CHARGING).contains("正在充电"));
        assertTrue(StatusCode.getStringByStakeStatus(StatusCode.STATUS_FAULT).contains("故障"));
        assertTrue(StatusCode.getStringByStakeStatus(StatusCode.STATUS_OFFLINE).contains("未在线"));
        assertEquals("", StatusCode.getStringByStakeStatus(42));
    }
}
