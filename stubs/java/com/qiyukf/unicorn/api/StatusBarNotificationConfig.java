// Stand-in for the customer-service SDK's notification settings.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
}
