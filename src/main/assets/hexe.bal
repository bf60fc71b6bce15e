# Layout "hexe": it holds no views; the activity creates every view itself.
