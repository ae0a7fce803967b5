// Stand-in for the OpenIM SDK (see OpenIMClient): a read receipt; the app uses it only as a type.
package io.openim.android.sdk.models;

public class ReadReceiptInfo {
}
