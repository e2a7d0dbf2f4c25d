/*
 * Request body for an OAuth login or sign-up; every field defaults to null, and property names
 * stay snake_case with no serialization annotations.
 */
package com.briralin.base.network.vo.post

data class UserLoginOauthPost(
    var username: String? = null,
    var email: String? = null,
    var email_username: String? = null,
    var password: String? = null,
    var confirm_password: String? = null,
    var oauth_provider: String? = null,
    var oauth_id: String? = null,
    var name: String? = null,
    var link: String? = null,
    var fcm_registration_token: String? = null
)
