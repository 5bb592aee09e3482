/*
 * Robolectric tests of two things. The first is that the tsmservice data classes survive being
 * written to a Parcel and read back, with their fields intact, nested Parcelable fields included.
 * The second is that ResultCodeMapper turns raw codes into prefixed result codes. Every model goes
 * through the shared roundTrip helper, which uses writeParcelable and readParcelable, so each
 * class's CREATOR is exercised along with its writeToParcel.
 */
package com.unionpay.tsmservice.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnionPayDataTest {

    /**
     * writeParcelable stores the class name ahead of the fields, so readParcelable needs the
     * item's class loader to find the CREATOR. setDataPosition(0) rewinds before the read. The
     * finally block recycles the parcel even when the read throws.
     */
    private static <T extends Parcelable> T roundTrip(T item) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(item, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(item.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void dataModelsSurviveParcelWithNestedItems() {
        AppDetail app = new AppDetail();
        app.appAid = "A0000003330101";
        app.appName = "Card";
        app.mpan = "6200001234";
        // Because status is a nested AppStatus, the round trip also checks that the inner object
        // is written and read in step with the outer fields.
        app.status = new AppStatus();
        app.status.appAid = app.appAid;
        app.status.status = "installed";
        AppDetail appBack = roundTrip(app);
        assertEquals("Card", appBack.appName);
        assertEquals("6200001234", appBack.mpan);
        assertEquals("installed", appBack.status.status);

        SeAppListItem item = new SeAppListItem();
        item.appDetail = new SeAppDetail();
        item.appDetail.appAid = "A01";
        item.appDetail.cardType = "debit";
        item.status = "ok";
        SeAppListItem itemBack = roundTrip(item);
        assertEquals("debit", itemBack.appDetail.cardType);
        assertEquals("ok", itemBack.status);

        TransactionDetail transaction = new TransactionDetail();
        transaction.orderId = "o1";
        // The amount is above the int range (about 2.1 billion), so a value cut to 32 bits would
        // fail the comparison.
        transaction.amount = 123456789012L;
        transaction.type = "pay";
        TransactionDetail transactionBack = roundTrip(transaction);
        assertEquals(123456789012L, transactionBack.amount);
        assertEquals("pay", transactionBack.type);
        // newArray is never reached by a single-item round trip, so it is checked here directly,
        // and only for its length.
        assertEquals(3, ((Object[]) VirtualCardInfo.CREATOR.newArray(3)).length);
    }

    @Test
    public void miModelsSurviveParcel() {
        com.unionpay.tsmservice.mi.data.NinePatchInfo patch = new com.unionpay.tsmservice.mi.data.NinePatchInfo();
        // assertArrayEquals compares the bytes one by one, since a round-tripped array is a
        // different object.
        patch.chunk = new byte[]{1, 2, 3};
        assertArrayEquals(new byte[]{1, 2, 3}, roundTrip(patch).chunk);

        com.unionpay.tsmservice.mi.data.MessageDetail message = new com.unionpay.tsmservice.mi.data.MessageDetail();
        message.msgId = "m1";
        message.content = "Card added";
        message.messageDate = "20260101";
        com.unionpay.tsmservice.mi.data.MessageDetail messageBack = roundTrip(message);
        assertEquals("m1", messageBack.msgId);
        assertEquals("Card added", messageBack.content);
        assertEquals("20260101", messageBack.messageDate);
    }

    @Test
    public void unknownCodesGetTheirPrefixAndEmptyCodesTheirDefault() {
        // The expected mappings are as follows. An unknown SDK code gets the prefix 2 (3005
        // becomes 23005), a named SDK code maps to its fixed value, and null gives 20000. App
        // codes get the prefix 1 (10041 becomes 110041), except that 10016 maps to 00001, 0000
        // maps to an empty string, and an empty code gives 00000.
        assertEquals("23005", ResultCodeMapper.mapSdkCode("3005"));
        assertEquals("20045", ResultCodeMapper.mapSdkCode("third_party_sdk_0003"));
        assertEquals("20000", ResultCodeMapper.mapSdkCode(null));
        assertEquals("110041", ResultCodeMapper.mapAppCode("10041"));
        assertEquals("00001", ResultCodeMapper.mapAppCode("10016"));
        assertEquals("", ResultCodeMapper.mapAppCode("0000"));
        assertEquals("00000", ResultCodeMapper.mapAppCode(""));
    }
}
