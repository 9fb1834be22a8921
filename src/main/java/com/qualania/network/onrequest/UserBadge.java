package com.qualania.network.onrequest;

import org.simpleframework.xml.Root;

/**
 * A badge the user earned with the last answer; present only when one was earned.
 */
@Root(name = "user_badge", strict = false)
public class UserBadge {
}
