<html><head><title>Subscriptions</title>
<script type="text/javascript" src="dwr/engine.js"></script>
<script type="text/javascript" src="dwr/interface/SignUpController.js"></script>
</head><body>
<%@ include file="header.jspf" %>
<h2>Choose your subscriptions</h2>
<form:form commandName="command">
<%@ include file="terms.jspf" %>
<input type="submit" value="Continue"/>
</form:form>
</body></html>
