/*
 * Declares InfoprivacyResponse as a class with no properties and no body.
 */
package com.app.riciclario.RetrofitResModel

class InfoprivacyResponse
