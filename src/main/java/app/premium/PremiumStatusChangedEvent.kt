package app.premium

/**
 * Posted on EventBus when the stored premium status changes.
 */
class PremiumStatusChangedEvent
