<html><head><title>Event type</title></head><body>
<%@ include file="header.jspf" %>
<h2>Event type</h2>
<form:form commandName="command">
Event type name <form:input path="eventtypename"/> <form:errors path="eventtypename"/>
<input type="submit" value="Save"/>
</form:form>
</body></html>
