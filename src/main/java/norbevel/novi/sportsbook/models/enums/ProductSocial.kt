/*
 * Social channels: Facebook, Twitter, Instagram, LinkedIn and a blog.
 */
package norbevel.novi.sportsbook.models.enums

enum class ProductSocial {
    Facebook,
    Twitter,
    Instagram,
    LinkedIn,
    Blog
}
