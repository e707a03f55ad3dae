// Stand-in for the customer-service SDK's session options; none are set by the app.
package com.qiyukf.unicorn.api.lifecycle;

public class SessionLifeCycleOptions {
}
