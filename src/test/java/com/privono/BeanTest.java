/*
 * Checks that a CommonSerializableBean put into an Intent survives a real round trip through a
 * Parcel and comes back with the same field values.
 */
package com.privono;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import com.privono.bean.CommonSerializableBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a CommonSerializableBean passed between screens in an Intent. */
@RunWith(RobolectricTestRunner.class)
public class BeanTest {

    @Test
    public void beanComesBackFromTheParceledExtras() {
        Intent sent = new Intent().putExtra("bean", new CommonSerializableBean("name", 2));
        // Writing the extras Bundle into a Parcel and reading it back forces actual serialization,
        // instead of reading the same object back from the sending Intent.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(sent.getExtras());
        // Rewinding to position 0 is needed before readBundle; otherwise reading would start after
        // the data just written.
        parcel.setDataPosition(0);
        Intent received = new Intent().putExtras(parcel.readBundle(getClass().getClassLoader()));
        parcel.recycle();

        CommonSerializableBean bean = (CommonSerializableBean) received.getSerializableExtra("bean");
        assertEquals("name", bean.obj1);
        assertEquals(2, bean.obj2);
    }
}
