package app.feed3

/** Feed item with no data of its own (see [ProviderSingleton]), listed like any other feed model. */
interface Provider : BaseContentMarker
